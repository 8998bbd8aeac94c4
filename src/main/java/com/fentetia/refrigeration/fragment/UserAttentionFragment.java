/*
 * Shows a paged list of UserAttention entries for the user given to setUid, fetched with
 * my_attention_user. onCreateView inflates and binds the list. onViewCreated attaches a
 * UserFansAdapter and a row click handler. loadData, a base class hook, sends the request, and its
 * callback hands accepted replies to setData. setData replaces or appends rows and passes the last
 * row's id to setPid, and every request sends getPid(), so paging depends on that shared value.
 * Callbacks check mListView first because unbinding in onDestroyView sets it to null.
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

public class UserAttentionFragment extends BaseNewLazyLoadFragment {
    ListView mListView;
    /**
     * Set only through setUid; if that was not called before loading, loadData sends null as the
     * user id.
     */
    private String mUid;
    private UserFansAdapter mAttentionAdapter;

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
        mAttentionAdapter = new UserFansAdapter();
        mListView.setAdapter(mAttentionAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Opens the tapped entry by its getFuid value, while the fans list opens the same
                // type by getUid.
                UserUtils.toOtherUserInfo(mAttentionAdapter.getData(position).getFuid());
            }
        });
        setNoDataContent("暂时没有关注的用户");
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
        // getPid() carries the value setData last passed to setPid, so each request continues
        // after the previous page.
        HttpApiImpl.getApi().my_attention_user(mUid, getPid(), new OkHttpClientManager.ResultCallback<GetUserAttentionResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // mListView is null once onDestroyView has unbound the views, so a reply arriving
                // after that does nothing.
                if (mListView == null) {
                    return;
                }
                stopAndDismissAndIsShowEmpty(false, mAttentionAdapter);
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetUserAttentionResponse response) {
                if (mListView == null) {
                    return;
                }
                // Rows change only when isRightData accepts the reply; otherwise the reply is
                // shown as a toast and the list stays as it was.
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
                // true is passed here even when the data check failed, and false only from
                // onError.
                stopAndDismissAndIsShowEmpty(true, mAttentionAdapter);
            }
        });
    }

    private void setData(GetUserAttentionResponse response) {
        // A refresh drops old rows first, otherwise the page is appended: a refresh returning 10
        // rows leaves 10, and a following page of 10 leaves 20.
        if (isRefresh()) {
            mAttentionAdapter.clear();
        }
        List<UserAttention> list = response.getList();
        // When notEmpty rejects the list, nothing is added and the stored pid is not changed.
        if (CommonUtils.notEmpty(list)) {
            mAttentionAdapter.addAll(list);
            // The last row's id becomes the pid sent with the next request.
            UserAttention lastAttention = getLast(list);
            if (lastAttention != null) {
                setPid(lastAttention.getId());
            }
        }
    }
}
