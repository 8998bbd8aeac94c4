/*
 * Sent-orders screen that shows its layout and a top bar whose left button closes the activity and
 * whose right button is ignored. ButterKnife.bind must run before mTopBar is used, because the
 * field stays null until then.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class MySendOrderActvity extends BaseActivity implements TopBar.TopBarClickListener{

    TopBar mTopBar ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysendorder);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
    }

    @Override
    public void leftBtnClick() {
        finish();
    }

    @Override
    public void rightBtnClick() {

    }
}
