/*
 * Shows a titled list screen. The title comes from an intent extra, and the list uses
 * ServiceExplainAdapter with the item_service_explain row layout. initData reads a type extra to
 * choose between a service-explanation load and a cash-detail load; both branches as shown only
 * show dialog. The top bar's left button closes the screen.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.ServiceExplainAdapter;

/**
 * 服务说明
 */
public class ServiceExplainActivity extends BaseActivity implements TopBar.TopBarClickListener {

    /**
     * Intent extra keys and the two type values that initData understands.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String TITLE = "title";
    public static final int TYPE_SERVICE_EXPLAIN = 1;
    public static final int TYPE_CASH_DETAIL = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_explain);
        initView();
    }

    private void initView() {
        TopBar topBar = (TopBar) findViewById(R.id.topbar);
        topBar.setTopBarClickListener(this);
        String title = getIntent().getStringExtra(TITLE);
        // A missing or empty title keeps whatever title the layout sets.
        if (!TextUtils.isEmpty(title)) {
            topBar.setTitle(title);
        }

        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(new ServiceExplainAdapter(this, R.layout.item_service_explain));
    }


    protected void initData() {
        // With no type extra the service-explanation branch runs. A type other than 1 or 2 matches
        // no case, so nothing is loaded.
        int type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_SERVICE_EXPLAIN);
        switch (type) {
            case TYPE_SERVICE_EXPLAIN:
                getServiceExplain();
                break;
            case TYPE_CASH_DETAIL:
                getCashDetail();
                break;
        }
    }

    private void getServiceExplain() {
        dialog.show();
    }

    private void getCashDetail() {
        dialog.show();
    }

    @Override
    public void leftBtnClick() {
        finish();
    }

    /**
     * The right top-bar button is accepted but has no effect on this screen.
     */
    @Override
    public void rightBtnClick() {

    }
}
