/*
 * Shows a paged list of UserAttention entries fetched with get_user_attention for the user given
 * to setUid. It inflates the same fragment_user_attention layout as the attention list, and
 * onViewCreated wires a UserFansAdapter and a row click handler. loadData, a base class hook,
 * sends the request, and accepted replies go to setData, which replaces or appends rows and
 * records the last row's id with setPid. Because each request sends getPid(), later loads continue
 * from that id. Callbacks return early once onDestroyView has unbound the views and mListView is
 * null.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetUserAttentionResponse;
import com.fenneren.api.bean.UserAttention;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.UserFansAdapter;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.List;

public class UserFansFragment extends BaseNewLazyLoadFragment {
    ListView mListView;
    private UserFansAdapter mFansAdapter;
    /**
     * Only setUid assigns this; without that call the request is sent with a null user id.
     */
    private String mUid;

    public void setUid(String uid) {
        mUid = uid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_attention, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFansAdapter = new UserFansAdapter();
        mListView.setAdapter(mFansAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Rows open the user profile by getUid, unlike the attention list, which uses
                // getFuid.
                UserUtils.toOtherUserInfo(mFansAdapter.getData(position).getUid());
            }
        });
        setNoDataContent("暂时没有粉丝，赶快发布作品吧！");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        ButterKnife.unbind(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        showLoadingDialog();
        // getPid() is the value setData last passed to setPid, so a load after the first continues
        // from the last row shown.
        HttpApiImpl.getApi().get_user_attention(mUid, getPid(), new OkHttpClientManager.ResultCallback<GetUserAttentionResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // After onDestroyView the bound list is null, so late replies are ignored instead
                // of touching a dead view.
                if (mListView == null) {
                    return;
                }
                stopAndDismissAndIsShowEmpty(false, mFansAdapter);
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetUserAttentionResponse response) {
                if (mListView == null) {
                    return;
                }
                // Only replies accepted by isRightData change the rows; rejected ones are shown as
                // a toast and the list is kept.
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
                // The flag is true for any reply that arrived, whether or not its data was
                // accepted.
                stopAndDismissAndIsShowEmpty(true, mFansAdapter);
            }
        });
    }

    private void setData(GetUserAttentionResponse response) {
        // On refresh the adapter is cleared before adding; otherwise the new page is appended, so
        // 10 rows plus a next page of 10 gives 20.
        if (isRefresh()) {
            mFansAdapter.clear();
        }
        List<UserAttention> list = response.getList();
        // A list that notEmpty rejects adds no rows and leaves the pid unchanged.
        if (CommonUtils.notEmpty(list)) {
            mFansAdapter.addAll(list);
            UserAttention attention = getLast(list);
            if (attention != null) {
                // The last row's id is kept as the paging value for the next loadData.
                setPid(attention.getId());
            }
        }
    }
}
