/*
 * Hosts a TransportOrderFragment under a top bar: onCreate sets the layout, binds the bar, sends
 * its clicks to this activity and adds the fragment to the container view.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.TransportOrderFragment;

public class InformationHallActivity extends BaseActivity {
    TopBar mTopBar;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_hall);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        // Runs after setContentView because the container id it receives belongs to the layout set
        // above.
        addFragment(R.id.container, new TransportOrderFragment());
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
