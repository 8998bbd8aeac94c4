/*
 * Activity that runs only the base class setup and sets no layout of its own.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.os.Bundle;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;

public class ChangCompanyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
