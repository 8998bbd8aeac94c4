/*
 * Shows one member's freezer entries as a paged list under a header with the member's photo,
 * company, chat, add-contact and dial actions. onCreate binds the views, attaches
 * LengKuListAdapter and takes the uid from the intent before calling refreshUI. loadData, the base
 * class hook, fetches one page from get_member_freezer for mUid and the current page index.
 * setData appends or replaces items and fills the header from the response info, and updateState
 * chooses between the list and the empty layout. onViewClicked reads mInfo and does nothing until
 * a successful response has set it.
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
import com.fenneren.api.bean.GetMemberFreezerResponse;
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
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.ContactsAddTextView;
import com.squareup.okhttp.Request;

import java.util.List;

public class UserLengKuDetailActivity extends BaseRefreshActivity {

    /**
     * The binder fills these view fields and unbind sets them back to null; the callbacks test
     * mTopBar to detect that.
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

    private LengKuListAdapter mLengKuListAdapter;
    /**
     * This member id is sent with each request and also used in each row's image path; every new
     * intent replaces it.
     */
    private String mUid;
    /**
     * This stays null until a response carries info, which keeps onViewClicked inactive.
     */
    private GetMemberFreezerResponse.MemberFreezerInfo mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_leng_ku_detail);
        // This must come after setContentView so the ids resolve to views.
        ButterKnife.bind(this);
        setBackFinishId(R.id.back_to_finish);
        mTopBar.setTopBarClickListener(this);
        AppCommonUtils.setTopBarY(mTopBar, findViewById(R.id.back_to_finish));
        mLengKuListAdapter = new LengKuListAdapter();
        mGoodsListView.setAdapter(mLengKuListAdapter);
        // The intent is read last so the adapter is attached before refreshUI runs.
        initIntent(getIntent());
    }

    private void initIntent(Intent intent) {
        mUid = intent.getStringExtra("uid");
        refreshUI();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The activity is reused for another member: mUid is replaced before refreshUI, so the
        // next request targets that member.
        super.onNewIntent(intent);
        initIntent(intent);
    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        HttpApiImpl.getApi().get_member_freezer(mUid, getPageIndex() + "", new OkHttpClientManager.ResultCallback<GetMemberFreezerResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // views are unbound once the activity is destroyed
                if (mTopBar == null) return;
                stopAndDismiss(false);
                // The layout state is updated even on failure, so an empty adapter shows the
                // no-goods layout.
                updateState();
            }

            @Override
            public void onResponse(GetMemberFreezerResponse response) {
                if (mTopBar == null) return;
                stopAndDismiss(true);
                // Data that fails isRightData only shows the server's message and leaves the list
                // and header as they were.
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
     * Exactly one of the two layouts ends up visible. For example, zero items after a refresh
     * shows mNoGoodsLayout, while a failed later page keeps the earlier items visible.
     */
    private void updateState() {
        if (mLengKuListAdapter.getCount() > 0) {
            mHasGoodsLayout.setVisibility(View.VISIBLE);
            mNoGoodsLayout.setVisibility(View.GONE);
        } else {
            mHasGoodsLayout.setVisibility(View.GONE);
            mNoGoodsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A refresh clears the adapter before adding; a later page is appended. The page index
     * advances only when the returned list is non-empty, so an empty page is asked for again next
     * time.
     */
    private void setData(GetMemberFreezerResponse response) {
        if (isRefresh()) {
            mLengKuListAdapter.clear();
        }
        List<GetMemberFreezerResponse.MemberFreezerEntity> list = response.getList();
        mLengKuListAdapter.addAll(list);
        if (AppCommonUtils.notEmpty(list)) addPageIndex();
        setPages(response.getPages());
        // The count shown is the server's total, not the number of items loaded so far.
        mGoodsCountTv.setText(String.format("全部货源（%s）", response.getTotals()));
        mInfo = response.getInfo();
        // Unlike the HuoYuan screen, this one never calls setUid on the contact view; it sets only
        // the add flag.
        if (mInfo != null) {
            UserUtils.initChatOneChat(findViewById(R.id.chat_layout), mUid, "");
            mIsAddTv.setIsAdd(mInfo.getIs_friend() + "");
            mCompanyNameTv.setText(mInfo.getCompany_name());
            ImageHelper.display("http://img.example/uploads/pic/" + mInfo.getPhoto_100(), mUserHeadIv);
            String thumb = String.format("http://img.example/uploads/role/%s/", mInfo.getUid()) + mInfo.getBusiness_license();
            ImageHelper.display(thumb, mHeadImageLayout, R.drawable.user_detail_head_placeholder);
            mTopBar.setTitle(mInfo.getTruename() + "的店铺");
        }
    }

    /**
     * Each freezer entry fills one row with its title, address and image.
     */
    public class LengKuListAdapter extends BaseListAdapter<GetMemberFreezerResponse.MemberFreezerEntity> {

        @Override
        protected int getLayoutRes(int position) {
            return R.layout.item_nearby_refrigeration_house_layout;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder helper, GetMemberFreezerResponse.MemberFreezerEntity data, int position) {
            helper.setText(R.id.title, data.getTitle());
            // The province, city and address are joined with no separator.
            helper.setText(R.id.address, data.getProvince_name() + data.getCity_name() + data.getAddress());
            // The image path uses mUid, the page's member, rather than a field of the entry,
            // followed by the entry's thumb file name.
            String uri = String.format("http://img.example/uploads/freezer/%s/", mUid) + data.getThumb();
            helper.setImage(R.id.img, uri);
        }
    }

    /**
     * The binder sends taps on the dial layout and the head image here, and both are ignored while
     * mInfo is null.
     */
    public void onViewClicked(View view) {
        if (mInfo == null) return;
        switch (view.getId()) {
            case R.id.dial_layout:
                Utils.dial(mInfo.getMobile());
                break;
            case R.id.user_head_iv:
                UserUtils.toOtherUserInfo(mInfo.getUid());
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
        // After unbind the view fields are null, so any response that arrives later is dropped by
        // the mTopBar checks.
        ButterKnife.unbind(this);
    }
}
