/*
 * Shows the user's invite records in a paged list inside a pull-to-refresh scroll view, with
 * summary counts and a partner-tier label. onViewCreated sets up the adapter and click handling,
 * passes the scroll view to the refresh base class and starts the first refresh. loadData requests
 * page pageIndex. The response handler updates the counts and tier, clears the list on a refresh,
 * appends the rows and advances pageIndex, and successful responses are also cached. Tapping a
 * record dials the invited user's mobile number.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.Get_invite_record;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.InviteRecordAdapter;
import com.fentetia.refrigeration.utils.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.linearlistview.LinearListView;
import com.squareup.okhttp.Request;

/**
 * 邀请记录
 */
public class InvitationFragment extends BaseRefreshFragment implements LinearListView.OnItemClickListener {

    TextView mInviteNums;
    LinearListView mListView;
    PullToRefreshScrollView mScrollView;
    private InviteRecordAdapter adapter;
    /**
     * The inner ScrollView of the pull-to-refresh view; intoNormal scrolls it back to the top
     * after a refresh.
     */
    private ScrollView mRefreshableView;
    TextView mPartnerTypeNameLayout;
    TextView mOpenVipNums;

    public InvitationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_invitation, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new InviteRecordAdapter(getContext());
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);

        // Must come before startRefresh so the base class has the refresh view when loading
        // begins.
        setRefreshView(mScrollView);
        mRefreshableView = mScrollView.getRefreshableView();
        mRefreshableView.setFocusable(true);
        mRefreshableView.setFocusableInTouchMode(true);
        startRefresh();
    }

    @Override
    protected PullToRefreshBase.Mode getMode() {
        // BOTH allows a pull-down refresh and a pull-up load of the next page.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void loadData() {
        // pageIndex is sent as a string.
        HttpApiImpl.getApi().get_invite_record("" + pageIndex, "", new OkHttpClientManager.ResultCallback<Get_invite_record>() {

            @Override
            public void onError(Request request, Exception e) {
                stopRefresh();
                intoNormal();
            }

            @Override
            public void onResponse(Get_invite_record response) {
                // The UI is updated first; only responses with status 1 are written to the cache.
                loadData(response);
                if (response != null && response.getStatus() == 1) {
                    CacheUtils.setCacheData(response, "Get_invite_record", "" + pageIndex);
                }
                stopRefresh();
                intoNormal();
            }
        });
    }


    private void loadData(Get_invite_record response) {
        // The view may already be unbound when the response arrives; in that case nothing is
        // updated.
        if(mInviteNums == null){
            return;
        }
        if(HttpUtils.isRightData(response)) {
            int inviteNum = response.getTotals();
            // Tier threshold: up to 99 invites shows the first label and 100 or more shows the
            // second, e.g. 99 gives the first and 100 the second.
            if(inviteNum <= 99){
                mPartnerTypeNameLayout.setText("普通合伙人");
            }else{
                mPartnerTypeNameLayout.setText("超级合伙人");
            }
            // Count plus the unit suffix, e.g. 5 becomes "5人".
            mInviteNums.setText(String.format("%d人",inviteNum));
            mOpenVipNums.setText(String.format("%d人", response.getTotals_member()));
            if(isRefresh()){
                adapter.clear();
            }
            // pageIndex advances only when the page has rows, so after an empty page the next load
            // asks for the same page again.
            if(response.getList() != null && response.getList().size() > 0) {
                adapter.addAll(response.getList());
                pageIndex++;
                allPages = response.getPages();
                intoNormal();
            }
        }else{
            ToastUtils.showToast(response);
        }
    }

    public void intoNormal() {
        // Only after a refresh does the view jump back to the top; loading more pages keeps the
        // scroll position.
        if (mIsRefresh) {
            mRefreshableView.scrollTo(0, 0);
            mRefreshableView.setFocusable(true);
        }
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        // Dials only when the record has a non-empty mobile number.
        Get_invite_record.ListEntity entity = adapter.getData(position);
        if (entity != null && !TextUtils.isEmpty(entity.getInvite_mobile())) {
            Utils.dial(getActivity(), entity.getInvite_mobile());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
