package com.fentetia.refrigeration.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Page dots under the image pagers of the detail screens; the dots are drawn by the shared
 * indicator in the widget library.
 */
public class CirclePageIndicator extends com.fenneren.thirdpartlibrary.common.widget.indicator.CirclePageIndicator {

    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
