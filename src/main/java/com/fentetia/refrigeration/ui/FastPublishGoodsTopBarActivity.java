package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.fragment.FastPublishGoodsTopBarFragment;

/**
 * Full-screen quick goods publishing. It hosts FastPublishGoodsTopBarFragment (title bar plus the
 * union publish form) and hands it the intent extras as its arguments. The
 * form closes this screen after a successful post.
 */
public class FastPublishGoodsTopBarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);

        FastPublishGoodsTopBarFragment fragment = new FastPublishGoodsTopBarFragment();
        fragment.setArguments(getIntent().getExtras());
        addFragment(container.getId(), fragment);
    }
}
