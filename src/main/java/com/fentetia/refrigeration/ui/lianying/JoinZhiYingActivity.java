/*
 * Hosts a single JoinZhiYingFragment inside the R.id.container view of its layout, binding views
 * with ButterKnife on create and unbinding them on destroy; the activity itself holds no state or
 * logic.
 */
package com.fentetia.refrigeration.ui.lianying;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.JoinZhiYingFragment;

public class JoinZhiYingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_zhi_ying);
        ButterKnife.bind(this);

        addFragment(R.id.container, new JoinZhiYingFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);

    }
}
