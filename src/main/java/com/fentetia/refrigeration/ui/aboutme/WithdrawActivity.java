/*
 * Hosts WithdrawFragment and forwards the starting intent's extras as its arguments. EXTRA_MONEY
 * is the key a caller can use for the amount; this activity passes it on without reading it.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.WithdrawFragment;

public class WithdrawActivity extends BaseActivity {

    public static final String EXTRA_MONEY = "extra_money";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        // The top bar is looked up directly here, not through a bound field.
        TopBar topBar = (TopBar) findViewById(R.id.top_bar);
        topBar.setTopBarClickListener(this);
        WithdrawFragment fragment = new WithdrawFragment();
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.container, fragment);
    }
}
