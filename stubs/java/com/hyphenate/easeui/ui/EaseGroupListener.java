// Stand-in for EaseUI (com.hyphenate.easeui.ui.EaseGroupListener): base class for group listeners.
package com.hyphenate.easeui.ui;

import com.hyphenate.EMGroupChangeListener;

public abstract class EaseGroupListener implements EMGroupChangeListener {
}
