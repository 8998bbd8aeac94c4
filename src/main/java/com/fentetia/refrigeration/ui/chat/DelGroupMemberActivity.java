/*
 * Lets the user pick members of the group given by the "gid" intent extra and remove them in one
 * request. Pages of members come from get_group_member with the current search text. setData
 * clears the adapter on a refresh, remembers the first manager, and strips that manager and the
 * signed-in user from each page before appending it, so neither can ever be selected. Row taps
 * change the adapter's selection map, and updateState mirrors its size in the top bar's right
 * button. Pressing that button sends the selected uids to del_group_member; on success it posts
 * GroupInfoChangeEvent and closes the screen.
 */
package com.fentetia.refrigeration.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseMultiSelectAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.EditTextSearchUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.Iterator;
import java.util.List;

/**
 * 删除群成员
 */
public class DelGroupMemberActivity extends BaseRefreshActivity {
    TopBar mTopBar;
    ListView mListView;
    WithClearEditText mSearchContentEt;
    private String mGid;
    private AllGroupMemberAdapter mMemberAdapter;
    /**
     * Search text sent with each page request; it is null until the first search or clear, then
     * either empty or the trimmed input.
     */
    private String mSearchContent;
    /**
     * First manager from the most recent response that listed any; it is kept across pages, so
     * later pages are filtered against it.
     */
    private GroupMember mGroupManager;
    /**
     * Signed-in user, read once at creation; its uid is filtered out of every page.
     */
    private UserInfo mCacheUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_del_group_member);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        mGid = getIntent().getStringExtra("gid");
        mCacheUserInfo = UserUtils.getCacheUserInfo();
        mMemberAdapter = new AllGroupMemberAdapter();
        mListView.setAdapter(mMemberAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Passes the tapped position to putNegative, then updateState redraws the selected
                // count.
                mMemberAdapter.putNegative(position);
                updateState();
            }

        });
        // Runs before any data arrives, so with an empty selection the button starts as plain 完成
        // and disabled.
        updateState();
        mSearchContentEt.setClearTextListener(new WithClearEditText.ClearTextListener() {
            @Override
            public void onClear(WithClearEditText et) {
                // After a clear, the filter sent is an empty string rather than null.
                mSearchContent = "";
                refreshUI();
            }
        });
        EditTextSearchUtils.setActionSearch(mSearchContentEt, new EditTextSearchUtils.SearchListener() {
            @Override
            public void onSearch(EditText et) {
                mSearchContent = et.getText().toString().trim();
                refreshUI();
            }
        });
        refreshUI();
    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        // The page index is sent as a string; both callbacks close the loading dialog, but an
        // error shows no message.
        HttpApiImpl.getApi().get_group_member(mGid, getPageIndex() + "", mSearchContent, new OkHttpClientManager.ResultCallback<GetGroupMemberResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                if (mListView == null) {//已经销毁
                    return;
                }
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(GetGroupMemberResponse response) {
                if (mListView == null) {//已经销毁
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

    private void setData(GetGroupMemberResponse response) {
        setPages(response.getPages());
        // A refresh starts from an empty adapter, while later pages append to it.
        if (isRefresh()) {
            mMemberAdapter.clear();
        }
        List<GroupMember> managers = response.getManager();
        if (ListUtils.notEmpty(managers)) {
            // The manager is taken before filtering, so the same page's list is checked against
            // it.
            mGroupManager = managers.get(0);
        }
        List<GroupMember> list = response.getList();
        // Emptiness is tested before filtering, so a page holding only the manager and the current
        // user still advances the page index while adding no rows.
        if (ListUtils.notEmpty(list)) {
            removeGroupManagerAndMe(list);
            mMemberAdapter.addAll(list);
            addPageIndex();
        }
    }

    private void removeGroupManagerAndMe(List<GroupMember> list) {
        // Removal goes through the iterator so the list can shrink while it is walked; a null
        // manager or null cached user skips that check.
        Iterator<GroupMember> iterator = list.iterator();
        while (iterator.hasNext()) {
            GroupMember member = iterator.next();
            if (mGroupManager != null && TextUtils.equals(member.getUid(), mGroupManager.getUid())) {
                iterator.remove();
            } else if (mCacheUserInfo != null && TextUtils.equals(member.getUid(), mCacheUserInfo.getUid())) {
                iterator.remove();
            }
        }
    }

    private void updateState() {
        // With 3 members selected the button reads 完成(3) and is enabled; with none it reads 完成 and
        // is disabled.
        int size = mMemberAdapter.getSelectMaps().size();
        if (size <= 0) {
            mTopBar.setRightText("完成");
            mTopBar.setRightEnable(false);
        } else {
            mTopBar.setRightText(String.format("完成(%s)", size));
            mTopBar.setRightEnable(true);
        }
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        int size = mMemberAdapter.getSelectMaps().size();
        // With no selection only a toast asking the user to choose members is shown, and no
        // request is sent.
        if (size <= 0) {
            ToastUtils.showToast("请选择群组成员");
        } else {
            delGroupMember();
        }
    }

    private void delGroupMember() {
        // Builds one string from the uid of every selected member, in the order of the selection
        // map's values.
        String gids = AppCommonUtils.getIdList(mMemberAdapter.getSelectMaps().values(), new AppCommonUtils.GetIdCallback<GroupMember>() {
            @Override
            public String getId(GroupMember model) {
                return model.getUid();
            }
        });
        showLoadingDialog();
        HttpApiImpl.getApi().del_group_member(mGid, gids, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                if (mListView == null) {//已经销毁
                    return;
                }
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (mListView == null) {//已经销毁
                    return;
                }
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    // On success, other screens learn through the event bus that the group
                    // changed, and this screen closes; on failure the response goes to the toast
                    // helper, and the selection stays as it was.
                    EventUtils.post(new GroupInfoChangeEvent());
                    finish();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private class AllGroupMemberAdapter extends BaseMultiSelectAdapter<GroupMember> {
        @Override
        protected int getLayoutRes(int itemType) {
            return R.layout.item_del_group_member_layout;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, GroupMember model, int position) {
            // The avatar is loaded from the member's photo path appended to a fixed image base.
            holder.setImage(R.id.user_head_layout, "http://images.example/uploads/pic/" + model.getPhoto_100());//头像
            holder.setText(R.id.name_tv, model.getName());
            String company_name = model.getCompany_name();
            // The company name is shown when present, otherwise the role name.
            if (!TextUtils.isEmpty(company_name)) {
                holder.setText(R.id.other_info_tv, company_name);
            } else {
                holder.setText(R.id.other_info_tv, model.getRole_name());
            }
            View view = holder.getView(R.id.is_member_layout);
            UserUtils.showMember(model.getIs_member(), view);
            //选中,未选中
            GroupMember groupMember = mSelectMap.get(position);
            ImageView selectLayout = holder.getView(R.id.select_layout);
            if (groupMember == null) {
                selectLayout.setImageResource(R.mipmap.xuanze_d);
            } else {
                selectLayout.setImageResource(R.mipmap.xuanze_s);
            }
        }
    }
}
