/*
 * Shows the recruit-driver screen by adding a new RecruitDriverFragment into the layout's
 * container on creation, and returns black from setStatusColor for this activity.
 */
package com.fentetia.refrigeration.ui;

import android.graphics.Color;
import android.os.Bundle;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.RecruitDriverFragment;

public class RecruitDriverActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_driver_layout);
        addFragment(R.id.container,new RecruitDriverFragment());

    }

    @Override
    protected int setStatusColor() {
        return Color.BLACK;
    }
}
