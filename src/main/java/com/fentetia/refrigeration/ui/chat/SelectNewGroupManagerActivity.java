/*
 * Lets the user pick a group member to hand the group manager role to. Members come from a paged,
 * searchable server query: loadData asks for the current page with the current search term, and
 * setData appends the result to AllGroupMemberAdapter and advances the page. Tapping a row runs
 * transferManager, which rejects the current user and asks for confirmation. transferManagerApi
 * then sends the transfer, and on success it posts GroupInfoChangeEvent and closes the screen. The
 * group id comes from the "gid" intent extra.
 */
package com.fentetia.refrigeration.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetGroupMemberResponse;
import com.fenneren.api.bean.GroupMember;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.GroupInfoChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.EditTextSearchUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import java.util.List;

public class SelectNewGroupManagerActivity extends BaseRefreshActivity {

    /**
     * Filled by the view binder during ButterKnife.bind and set back to null by its unbind.
     */
    TopBar mTopBar;
    ListView mListView;
    WithClearEditText mSearchContentEt;
    private String mGid;
    private String mEid;
    /**
     * Search term sent with every member query; null until the user searches or clears the field,
     * and empty after a clear.
     */
    private String mSearchContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transfer_group_manager);
        // Binding has to come before the listener setup below, which dereferences the bound views.
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        mGid = getIntent().getStringExtra("gid");
        mEid = getIntent().getStringExtra("eid");
        mMemberAdapter = new AllGroupMemberAdapter();
        mListView.setAdapter(mMemberAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                KeyboardUtils.hideKeyboard();
                GroupMember item = mMemberAdapter.getData(position);
                transferManager(item);
            }
        });
        mSearchContentEt.setClearTextListener(new WithClearEditText.ClearTextListener() {
            @Override
            public void onClear(WithClearEditText withClearEditText) {
                // Clearing sets the term to empty rather than null before refreshing, so the next
                // query sends an empty term.
                mSearchContent = "";
                refreshUI();
            }
        });
        EditTextSearchUtils.setActionSearch(mSearchContentEt, new EditTextSearchUtils.SearchListener() {
            @Override
            public void onSearch(EditText editText) {
                // Surrounding spaces are trimmed, so "  abc " is sent as "abc".
                mSearchContent = editText.getText().toString().trim();
                refreshUI();
            }
        });
        // The first load runs with mSearchContent still null.
        refreshUI();
    }

    /**
     * Nothing is sent until the dialog's right button is pressed.
     */
    private void transferManager(final GroupMember item) {
        final String uid = item.getUid();
        UserInfo currentUser = UserUtils.getCacheUserInfo();
        // Without a cached user the tap is ignored silently, because the self check below needs
        // that user's uid.
        if (currentUser == null) {
            return;
        }
        // Picking oneself only shows a toast saying the user already is the manager.
        if (TextUtils.equals(uid, currentUser.getUid())) {
            ToastUtils.showToast("自己已经是管理员了");
            return;
        }
        CustomDialog customDialog = new CustomDialog(SelectNewGroupManagerActivity.this);
        customDialog.setCustomMessage("转让群主管理权，您将自动放弃群主身份。");
        customDialog.setLeftText("取消").setRightText("确定");
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transferManagerApi(item);
            }
        });
        customDialog.show();
    }

    /**
     * The loading dialog is dismissed on every path. Only a response accepted by
     * HttpUtils.isRightData posts GroupInfoChangeEvent and finishes the screen; any other response
     * is shown as a toast.
     */
    private void transferManagerApi(GroupMember item) {
        showLoadingDialog();
        HttpApiImpl.getApi().appointment(mGid, item.getUid(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    EventUtils.post(new GroupInfoChangeEvent());
                    finish();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * Requests one page of members of mGid, passing the page index as a string together with the
     * current search term; an accepted response goes to setData.
     */
    @Override
    protected void loadData() {
        showLoadingDialog();
        HttpApiImpl.getApi().get_group_member(mGid, getPageIndex() + "", mSearchContent, new OkHttpClientManager.ResultCallback<GetGroupMemberResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // A null mListView means the bound views were already cleared by unbind, so a late
                // callback returns without touching the dialog or the list.
                if (mListView == null) {
                    return;
                }
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetGroupMemberResponse response) {
                if (mListView == null) {
                    return;
                }
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private AllGroupMemberAdapter mMemberAdapter;

    /**
     * setPages first records the page count from the response. On a refresh the old rows are
     * cleared before the new ones are appended. The page index only advances when the page had
     * rows, so an empty page, for example one past the last, leaves it unchanged.
     */
    private void setData(GetGroupMemberResponse response) {
        setPages(response.getPages());
        if (isRefresh()) {
            mMemberAdapter.clear();
        }
        List<GroupMember> list = response.getList();
        if (ListUtils.notEmpty(list)) {
            mMemberAdapter.addAll(list);
            addPageIndex();
        }
    }


    /**
     * Renders one member row: the avatar URL is a fixed image base joined with getPhoto_50(),
     * followed by the name and the role name.
     */
    public class AllGroupMemberAdapter extends BaseListAdapter<GroupMember> {

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder viewHolder, GroupMember item, int position) {
            viewHolder.setImage(R.id.user_head_layout, "http://img.example/uploads/pic/" + item.getPhoto_50());
            viewHolder.setText(R.id.name_tv, item.getName());
            viewHolder.setText(R.id.role_name_tv, item.getRole_name());
            // Members whose role id is "1" show plate number and vehicle length, so plate "P1" and
            // length "9.6" give "P1 9.6"; every other role shows its company name.
            if (TextUtils.equals(item.getRole_id(), "1")) {
                viewHolder.setText(R.id.other_info_tv, item.getPlate_number() + " " + item.getVehicle_length());
            } else {
                viewHolder.setText(R.id.other_info_tv, item.getCompany_name());
            }
            UserUtils.showMember(item.getIs_member(), viewHolder.getView(R.id.is_member_layout));
        }

        @Override
        protected int getLayoutRes(int position) {
            return R.layout.item_all_group_member_layout;
        }
    }
}
