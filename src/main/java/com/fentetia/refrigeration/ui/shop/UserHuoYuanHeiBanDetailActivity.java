/*
 * Shows one member's HuoYuan listings as a paged list under a header with that member's photo,
 * company, chat, add-contact and dial actions. onCreate binds the views, attaches the adapter and
 * reads the uid from the intent, then calls refreshUI. loadData is the base class hook and
 * requests one page from get_member_classify for mUid and getPageIndex. setData merges that page
 * into the adapter, moves the page index on and fills the header from the response info, and
 * updateState then picks the list or the empty layout by adapter count. mInfo is shared with
 * onViewClicked, which ignores taps until a response has supplied it.
 */
package com.fentetia.refrigeration.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetMemberClassifyResponse;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.OnlineGuaranteeTradeInfoActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.MarketUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.ContactsAddTextView;
import com.squareup.okhttp.Request;

import java.util.List;

public class UserHuoYuanHeiBanDetailActivity extends BaseRefreshActivity {

    /**
     * The binder fills these view fields in ButterKnife.bind and sets them back to null on unbind,
     * so mTopBar also shows whether the screen is still alive.
     */
    TopBar mTopBar;
    ImageView mHeadImageLayout;
    ImageView mUserHeadIv;
    MyListView mGoodsListView;
    LinearLayout mHasGoodsLayout;
    LinearLayout mNoGoodsLayout;
    TextView mGoodsCountTv;
    ContactsAddTextView mIsAddTv;
    TextView mCompanyNameTv;
    LinearLayout bottomLayout;

    private UserHuoYuanAdapter mHuoYuanAdapter;
    /**
     * This is the member whose listings are shown and the first argument of each request; every
     * new intent replaces it.
     */
    private String mUid;
    /**
     * This holds the header info from the latest successful response and stays null until one
     * arrives, which makes onViewClicked do nothing.
     */
    private GetMemberClassifyResponse.MemberClassifyInfo mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_huo_yuan_detail);
        // This must come after setContentView so the views exist, and before any of the fields
        // below are used.
        ButterKnife.bind(this);
        setBackFinishId(R.id.back_to_finish);
        mTopBar.setTopBarClickListener(this);
        AppCommonUtils.setTopBarY(mTopBar, findViewById(R.id.back_to_finish));
        mHuoYuanAdapter = new UserHuoYuanAdapter();
        mGoodsListView.setAdapter(mHuoYuanAdapter);
        // The intent is read last so the adapter is already attached when refreshUI runs.
        initIntent(getIntent());
        if (MarketUtils.isNeedGone()) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initIntent(Intent intent) {
        mUid = intent.getStringExtra("uid");
        refreshUI();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntent(intent);
    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        // The page index is sent as text; setData moves it on only when a page comes back
        // non-empty.
        HttpApiImpl.getApi().get_member_classify(mUid, getPageIndex() + "", new OkHttpClientManager.ResultCallback<GetMemberClassifyResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // After onDestroy the views are null, so touching any of them here would throw a
                // NullPointerException.
                if (mTopBar == null) return;
                stopAndDismiss(false);
                // updateState still runs after a failure, so an empty adapter falls back to the
                // no-goods layout.
                updateState();
            }

            @Override
            public void onResponse(GetMemberClassifyResponse response) {
                if (mTopBar == null) return;
                stopAndDismiss(true);
                // A response that fails isRightData leaves the adapter and header unchanged and
                // only shows the server's message.
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
                updateState();
            }
        });
    }

    /**
     * This runs after every response, success or not, so exactly one of the two layouts is
     * visible. For example, a first page with zero items shows mNoGoodsLayout, while a failed
     * load-more keeps the earlier items and mHasGoodsLayout.
     */
    private void updateState() {
        if (mHuoYuanAdapter.getCount() > 0) {
            mHasGoodsLayout.setVisibility(View.VISIBLE);
            mNoGoodsLayout.setVisibility(View.GONE);
        } else {
            mHasGoodsLayout.setVisibility(View.GONE);
            mNoGoodsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On a refresh the old items are dropped first; for a later page they are kept and the new
     * ones are appended. A page that returns 10 items advances the page index, while an empty one
     * leaves it unchanged, so the next load asks for the same page again.
     */
    private void setData(GetMemberClassifyResponse response) {
        if (isRefresh()) {
            mHuoYuanAdapter.clear();
        }
        List<GetMemberClassifyResponse.MemberClassifyEntity> list = response.getList();
        mHuoYuanAdapter.addAll(list);
        if (AppCommonUtils.notEmpty(list)) addPageIndex();
        setPages(response.getPages());
        // The count comes from getTotals, the server's total, not from the adapter size, so it can
        // be larger than the number of items loaded so far.
        mGoodsCountTv.setText(String.format("全部货源（%s）", response.getTotals()));
        mInfo = response.getInfo();
        // The header, chat and contact controls are filled again on every page that carries info,
        // not only on the first page.
        if (mInfo != null) {
            UserUtils.initChatOneChat(findViewById(R.id.chat_layout), mUid, "");
            mIsAddTv.setUid(mUid);
            // The friend flag is passed in its string form, built by concatenating it with an
            // empty string.
            mIsAddTv.setIsAdd(mInfo.getIs_friend() + "");
            mCompanyNameTv.setText(mInfo.getCompany_name());
            // The avatar and business-licence image addresses are built from fixed upload paths
            // plus file names from the info; the licence path also contains the member's uid.
            ImageHelper.display("http://img.example/uploads/pic/" + mInfo.getPhoto_100(), mUserHeadIv);
            String thumb = String.format("http://img.example/uploads/role/%s/", mInfo.getUid()) + mInfo.getBusiness_license();
            ImageHelper.display(thumb, mHeadImageLayout, R.drawable.user_detail_head_placeholder);
            mTopBar.setTitle(mInfo.getTruename() + "的货源小黑板");
        }
    }

    /**
     * Each listing fills one row. Both branches of the is_exact check set both views, so a reused
     * row never keeps the previous item's visibility.
     */
    public class UserHuoYuanAdapter extends BaseListAdapter<GetMemberClassifyResponse.MemberClassifyEntity> {

        @Override
        protected int getLayoutRes(int position) {
            return R.layout.item_huo_yuan_hei_ban_layout;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder helper, final GetMemberClassifyResponse.MemberClassifyEntity data, int position) {
            helper.setText(R.id.time_ago, data.getDateline());
            helper.setText(R.id.shipping_type_tv, data.getShipping_type());
            helper.setText(R.id.message, data.getDetail());
            helper.setOnClickListener(R.id.root_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a row opens the trade info screen and passes the listing's id under
                    // the "data" extra.
                    Intent intent = new Intent(getApplicationContext(), OnlineGuaranteeTradeInfoActivity.class);
                    intent.putExtra("data", data.getId());
                    startActivity(intent);
                }
            });
            final View accurateLayout = helper.getView(R.id.accurate_layout);
            // Each address is its province, city and area joined with no separator.
            helper.setText(R.id.start_address_tv, data.getStart_province() + data.getStart_city() + data.getStart_area());
            helper.setText(R.id.end_address_tv, data.getEnd_province() + data.getEnd_city() + data.getEnd_area());
            TextView contentTv = helper.getView(R.id.content_tv);
            contentTv.setText(data.getDetail());
            helper.setText(R.id.other_info_tv, String.format("类型  %s/%s/%s/%s",
                    data.getGoods_name(), data.getWeight(), data.getLength_name(), data.getType_name()));
            // When is_exact is 1, accurate_layout is shown and the free-text content_tv is hidden;
            // any other value does the opposite.
            if (data.getIs_exact() == 1) {
                accurateLayout.setVisibility(View.VISIBLE);
                contentTv.setVisibility(View.GONE);
            } else {
                accurateLayout.setVisibility(View.GONE);
                contentTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The binder routes taps on both the head image and the dial layout here, and a tap before the
     * first successful response is dropped.
     */
    public void onViewClicked(View view) {
        if (mInfo == null) return;
        switch (view.getId()) {
            case R.id.dial_layout:
                Utils.dial(mInfo.getMobile());
                break;
            case R.id.user_head_iv:
                // The uid is turned into a String by prefixing an empty string.
                UserUtils.toOtherUserInfo("" + mInfo.getUid());
                break;
        }
    }

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind sets the view fields to null, which the mTopBar checks in the network callbacks
        // rely on, so a response that arrives later is dropped.
        ButterKnife.unbind(this);
    }
}
