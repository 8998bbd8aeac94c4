/*
 * Hosts one of two deposit fragments in the container view, picked by a boolean extra. It also
 * closes itself when an order-status event arrives. It registers with the event bus in onCreate
 * and unregisters in onDestroy, so each subscription lives exactly as long as the activity.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.api.bean.OrderStatusChangeEvent;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * @action 开通保证金的界面
 */
public class OpenDepositActivity extends BaseActivity implements TopBar.TopBarClickListener {

    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_deposit);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        // A missing "data" extra counts as false, so callers that pass nothing get the
        // start-opening fragment.
        boolean hasOpen = getIntent().getBooleanExtra("data", false);
        if (hasOpen) {
            addFragment(R.id.container, new HasOpenDepositFragment());
        } else {
            addFragment(R.id.container, new StartOpenDepositFragment());
        }

        // Registration comes after the fragment is added; until this line no order-status event
        // can reach this activity.
        EventUtils.register(this);
    }

    /**
     * Any OrderStatusChangeEvent closes the screen; the event's contents are not read.
     */
    @Subscribe
    public void onOrderStatusChangeEvent(OrderStatusChangeEvent mEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the finished activity no longer receives
        // events.
        EventUtils.unregister(this);
    }
}
