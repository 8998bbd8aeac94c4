/*
 * Hosts a LianYingShangChengFragment in the layout's container with force loading turned on; apart
 * from binding and unbinding, the activity has no other behaviour.
 */
package com.fentetia.refrigeration.ui.index;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.LianYingShangChengFragment;

/**
 * 联营
 */
public class LianYingShangChengActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lian_ying_shang_cheng);
        ButterKnife.bind(this);
        LianYingShangChengFragment fragment = new LianYingShangChengFragment();
        // The flag is set before addFragment, so the fragment already carries it when it is
        // attached.
        fragment.setForceLoad(true);
        addFragment(R.id.container, fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
