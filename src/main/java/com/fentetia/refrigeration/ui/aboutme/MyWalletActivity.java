/*
 * Shows the wallet balance and a paged list of balance statement rows, with pull-to-refresh and
 * paging from BaseRefreshActivity. Each page load, whether it succeeds or fails, is followed by a
 * user-info request that sets the deposit label and hasPayDeposit. The loaded balance and deposit
 * flag are passed on when the withdraw or deposit screen opens. A WithDrawSuccessEvent from the
 * event bus reloads the screen.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.Balance;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.WithDrawSuccessEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.multitype.BaseMultiTypeAdapter;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.BalanceStatementNewAdapter;
import com.fentetia.refrigeration.adapter.BalanceStatementOtherAdapter;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.utils.ParseUtils;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyWalletActivity extends BaseRefreshActivity implements TopBar.TopBarClickListener, View.OnClickListener, AdapterView.OnItemClickListener {
    TopBar mTopBar;
    TextView mActivityIncomeMoney;
    MyListView mActivityIncomeListView;
    private MyWalletDetailAdapter mDetailAdapter;
    TextView mPayDepositTv;
    /**
     * Balance from the last valid page; it stays null until one arrives and is passed to the
     * withdraw screen as is.
     */
    private String leftMoney;
    private boolean hasPayDeposit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        mDetailAdapter = new MyWalletDetailAdapter(this);
        mActivityIncomeListView.setAdapter(mDetailAdapter);
        mActivityIncomeListView.setOnItemClickListener(this);
        refreshUI();
        // The subscriber is registered after the first refresh starts and unregistered in
        // onDestroy.
        EventUtils.register(this);
    }

    @Subscribe
    public void onWithDrawSuccessEvent(WithDrawSuccessEvent event) {
        refreshUI();
    }

    @Override
    protected void loadData() {
        // The current page index is sent as a string and the second argument is left empty.
        HttpApiImpl.getApi().get_wallet_detail(getPageIndex() + "", "", new OkHttpClientManager.ResultCallback<Balance>() {
            @Override
            public void onError(Request request, Exception e) {
                // mTopBar becomes null after unbinding, so late responses are dropped before they
                // touch views.
                if (mTopBar == null) return;
                stopAndDismiss(false);
                getAboutMe();
            }

            @Override
            public void onResponse(Balance balance) {
                if (mTopBar == null) return;
                // The rows and page state are updated before the refresh indicator stops.
                loadData(balance);
                getAboutMe();
                stopAndDismiss(true);
            }
        });
    }

    /**
     * The flag and the label change together, so the deposit screen gets the same state the user
     * sees.
     */
    public void setHasOpen() {
        hasPayDeposit = true;
        mPayDepositTv.setText("已交");
        mPayDepositTv.setTextColor(getResources().getColor(R.color.color_66));
    }

    public void setNotOpen() {
        mPayDepositTv.setText("未交");
        hasPayDeposit = false;
        mPayDepositTv.setTextColor(getResources().getColor(R.color.main_app_color));
    }

    private void getAboutMe() {
        HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {

            @Override
            public void onError(Request request, Exception e) {
                if (mPayDepositTv == null) return;
                setNotOpen();

            }

            @Override
            public void onResponse(UserInfo user) {
                if (user == null) return;
                if (mPayDepositTv == null) return;
                // The label changes only when status is 1. Any deposit that parses above zero
                // counts as paid: "0.01" gives the paid label, while "0" or "0.00" gives the
                // unpaid one. With another status the label is left as it was, but a request error
                // always shows unpaid.
                if (user.getStatus() == 1) {
                    if (ParseUtils.parseDouble(user.getDeposit()) > 0) {
                        setHasOpen();

                    } else {
                        setNotOpen();
                    }
                }
            }
        });
    }

    /**
     * An invalid response shows its message and changes neither the list nor the page state.
     */
    private void loadData(Balance balance) {
        if (HttpUtils.isRightData(balance)) {
            // Stores the page count and advances the page index, so the next load requests the
            // following page. A refresh replaces the rows; a later page is appended.
            if (isRefresh()) {
                mDetailAdapter.clear();
            }
            setPages(balance.getPages());
            addPageIndex();
            leftMoney = balance.getMoney();
            mActivityIncomeMoney.setText(leftMoney);

            List<Balance.ListEntity> datas = balance.getList();
            // An empty or null list adds no rows; after a refresh this leaves the list cleared.
            if (datas != null && datas.size() > 0) {
                mDetailAdapter.addAll(datas);
            }
        } else {
            ToastUtils.showToast(balance.getMsg());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only rows of type 3 open a detail screen, which gets the row's money and fid; any other
        // row, or a null row, does nothing.
        Balance.ListEntity detail = mDetailAdapter.getData(position);
        if (detail == null) return;
        if (detail.getType() == 3) {//提现明细
            Intent intent = new Intent(this, WithdrawDetailActivity.class);
            intent.putExtra("data", detail.getMoney());
            intent.putExtra(Config.ORDER_ID, detail.getFid());
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Each case builds its own Intent. A view id with no case opens nothing.
            case R.id.withdraw_tv:
                intent = new Intent(getApplicationContext(), WithdrawActivity.class);
                intent.putExtra("extra_money", leftMoney);
                startActivity(intent);
                break;
            case R.id.open_deposit_layout:
                intent = new Intent(getApplicationContext(), OpenDepositActivity.class);
                intent.putExtra("data", hasPayDeposit);
                startActivity(intent);
                break;
            case R.id.common_question:
                intent = new Intent(getApplicationContext(), ServiceExplainActivity.class);
                intent.putExtra("title", getString(R.string.common_question));
                intent.putExtra("type", ServiceExplainActivity.TYPE_CASH_DETAIL);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Rows are drawn by one of the two item delegates registered here, and the multi-type adapter
     * picks the delegate for each row.
     */
    private class MyWalletDetailAdapter extends BaseMultiTypeAdapter<Balance.ListEntity> {

        MyWalletDetailAdapter(Context context) {
            super(context);
            addItemViewDelegate(new BalanceStatementNewAdapter());
            addItemViewDelegate(new BalanceStatementOtherAdapter());
        }

    }
}
