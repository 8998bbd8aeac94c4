/*
 * Shows the signed-in user's groups as a paged, refreshable list, one group name per row; tapping
 * a row opens that group's chat by its eid. onCreate binds views, registers for event-bus events
 * and starts the first refresh. loadData requests the current page and passes the results to
 * setData, which appends them to the adapter and advances the page index. Group-info-change and
 * leave-group events trigger a new refresh, so the list follows membership changes made on other
 * screens.
 */
package com.fentetia.refrigeration.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetMyGroupListResponse;
import com.fenneren.api.bean.eventbus.GroupInfoChangeEvent;
import com.fenneren.api.bean.eventbus.LeaveGroupEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的群聊
 */
public class MyGroupActivity extends BaseRefreshActivity {

    /**
     * Filled by the generated view binder during ButterKnife.bind and set back to null on unbind.
     */
    TopBar mTopBar;
    ListView mListView;

    private GroupAdapter mGroupAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);

        EventUtils.register(this);

        // The adapter must be created and attached before refreshUI, because setData writes into
        // it.
        mGroupAdapter = new GroupAdapter();
        mListView.setAdapter(mGroupAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's getData result is cast to a group entity, and its eid identifies
                // the chat to open.
                GetMyGroupListResponse.GroupEntity groupEntity = (GetMyGroupListResponse.GroupEntity) mGroupAdapter.getData(position);
                String eid = groupEntity.getEid();
                UserUtils.toGroupChat(eid);
            }
        });
        refreshUI();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The empty-state text is set again on every start.
        setNoDataContent("暂时没有加入的群组");
    }

    /**
     * 群组信息变化事件
     */
    @Subscribe
    public void onGroupInfoChangeEvent(GroupInfoChangeEvent event) {
        refreshUI();
    }

    @Subscribe
    public void onLeaveGroupEvent(LeaveGroupEvent event) {
        refreshUI();
    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        // The page index is sent as a string, as the API method expects.
        HttpApiImpl.getApi().get_my_group_list(getPageIndex() + "", new OkHttpClientManager.ResultCallback<GetMyGroupListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // onDestroy unbinds the views and nulls mListView, so a response that arrives
                // after the screen is gone stops here and never touches the adapter.
                if (mListView == null) {
                    return;
                }
                stopAndDismissAndIsShowEmpty(false, mGroupAdapter);
            }

            @Override
            public void onResponse(GetMyGroupListResponse response) {
                if (mListView == null) {
                    return;
                }

                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
                // Runs whether or not the data was valid, so the loading state always ends; the
                // flag is true after a response and false after an error.
                stopAndDismissAndIsShowEmpty(true, mGroupAdapter);
            }
        });
    }

    private void setData(GetMyGroupListResponse data) {
        // The page count is recorded before the items are added, so the base class can tell
        // whether more pages remain.
        setPages(data.getPages());
        // On a refresh the old rows are cleared. On a load-more they are kept and the new page is
        // appended.
        if (isRefresh()) {
            mGroupAdapter.clear();
        }
        List<GetMyGroupListResponse.GroupEntity> list = data.getList();
        if (ListUtils.notEmpty(list)) {
            mGroupAdapter.addAll(list);
            // The index only advances when rows arrived. An empty page leaves it unchanged, so the
            // next load asks for the same page.
            addPageIndex();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity, and unbinding nulls the
        // view fields checked in the callbacks.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * 我的群列表
     */
    public class GroupAdapter extends BaseListAdapter<GetMyGroupListResponse.GroupEntity> {

        /**
         * Each row shows only the group name; the position is not used.
         */
        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, GetMyGroupListResponse.GroupEntity data, final int position) {
            holder.setText(R.id.name_tv, data.getName());
        }

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_my_group_adapter;
        }
    }
}
