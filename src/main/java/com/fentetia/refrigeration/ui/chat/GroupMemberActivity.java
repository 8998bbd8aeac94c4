/*
 * Lists every member of one group in a paged, searchable list with sticky headers that separate
 * the group owner from the other members. Submitting or clearing a search sets mSearchContent and
 * calls refreshUI from the base refresh class. loadData asks the server for the current page of
 * gid with that search text, and setData either replaces or appends the adapter's rows depending
 * on isRefresh. The managers in each response are flagged and put at the front, so the headers
 * sort them under their own title.
 */
package com.fentetia.refrigeration.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetGroupMemberResponse;
import com.fenneren.api.bean.GroupMember;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseHeadListViewAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.EditTextSearchUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class GroupMemberActivity extends BaseRefreshActivity {


    /**
     * mSearchContent is null until the first search or clear, and it is sent with each request as
     * it is.
     */
    private String mGid,mSearchContent;
    WithClearEditText mSearchContentEt;
    TopBar mTopBar;
    StickyListHeadersListView mListView;
    private AllGroupMemberAdapter mMemberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        mGid = getIntent().getStringExtra("gid");
         // GroupInfoActivity passes the count under the key "group_member_account", and it is used
         // only in the title.
         String groupMemberCount = getIntent().getStringExtra("group_member_account");
        mTopBar.setTitle(String.format("群成员(%s)",groupMemberCount));
        mSearchContentEt.setClearTextListener(new WithClearEditText.ClearTextListener() {
            @Override
            public void onClear(WithClearEditText editText) {
                // Clearing sets the search to an empty string, not back to null, before the list
                // is refreshed.
                mSearchContent = "";
                refreshUI();
            }
        });
        EditTextSearchUtils.setActionSearch(mSearchContentEt, new EditTextSearchUtils.SearchListener() {
            @Override
            public void onSearch(EditText editText) {
                // The query is trimmed, so a query of only spaces is sent as an empty string.
                mSearchContent = editText.getText().toString().trim();
                refreshUI();
            }
        });
        mMemberAdapter = new AllGroupMemberAdapter();
        mListView.setAdapter(mMemberAdapter);
        refreshUI();
    }


    @Override
    protected void loadData() {
        showLoadingDialog();
        HttpApiImpl.getApi().
                get_group_member(mGid, getPageIndex()+"",mSearchContent, new OkHttpClientManager.ResultCallback<GetGroupMemberResponse>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // mListView is null after unbind, so late replies are dropped; an error
                        // passes false and any reply passes true, even one that showed a toast.
                        if (mListView == null) {
                            return;
                        }
                        stopAndDismissAndIsShowEmpty(false, mMemberAdapter);
                    }

                    @Override
                    public void onResponse(GetGroupMemberResponse response) {
                        if (mListView == null) {
                            return;
                        }
                        if (HttpUtils.isRightData(response)) {
                            setData(response);
                        } else {
                            ToastUtils.showToast(response);
                        }
                        stopAndDismissAndIsShowEmpty(true, mMemberAdapter);
                    }
                });
    }


    private void setData(GetGroupMemberResponse infoResponse) {

        setPages(infoResponse.getPages());
        // A refresh replaces the rows, while a later page is added after the rows already shown.
        if (isRefresh()) {
            mMemberAdapter.clear();
        }
        List<GroupMember> list = infoResponse.getList();
        if (list == null) {
            list = new ArrayList<>();
        }

        // The page index only moves forward when this page has members, and managers are not
        // counted toward that.
        if (list.size() > 0) {
            addPageIndex();
        }

        List<GroupMember> managers = infoResponse.getManager();
        if (ListUtils.notEmpty(managers)) {
            for (GroupMember member : managers) {
                // Setting is_manager to 1 is what puts these rows under the owner header, both
                // through the header id and through the header text.
                member.setIs_manager(1);
            }
            list.addAll(0,managers);
        }

        if (ListUtils.notEmpty(list)) {
            mMemberAdapter.addAll(list);
        }


    }


    public class AllGroupMemberAdapter extends BaseHeadListViewAdapter<GroupMember> {

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder helper, final GroupMember item, int position) {
            helper.setImage(R.id.user_head_layout, "http://pic.example/uploads/pic/" + item.getPhoto_100());
            helper.setText(R.id.name_tv, item.getName());
            helper.setText(R.id.role_name_tv,item.getRole_name());
            // When role_id is "1", the extra line shows plate number and vehicle length separated
            // by a space; any other role shows the company name.
            if (TextUtils.equals(item.getRole_id(),"1")) {
                helper.setText(R.id.other_info_tv,item.getPlate_number()+" "+item.getVehicle_length());
            } else {
                helper.setText(R.id.other_info_tv,item.getCompany_name());
            }
            helper.setOnClickListener(R.id.root_layout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserUtils.toOtherUserInfo(item.getUid());
                }
            });
            UserUtils.showMember(item.getIs_member(),helper.getView(R.id.is_member_layout));

        }



        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_all_group_member_layout;
        }

        @Override
        protected int getHeadLayoutRes(int viewType) {
            return R.layout.item_all_group_member_head_layout;
        }


        /**
         * Rows that sit next to each other with the same id share one header, so managers with 1
         * form one group and the other rows form another under the other header text.
         */
        @Override
        public long getHeaderId(int position) {
            return getData(position).getIs_manager();
        }

        @Override
        protected void showHeadData(BaseListFunctionAdapter.ViewHolder helper, GroupMember item, int position) {
            // Only the value 1 shows "群主", and every other value shows "群成员".
            if (item.getIs_manager() == 1) {
                helper.setText(R.id.content_tv,"群主");
            } else {
                helper.setText(R.id.content_tv,"群成员");
            }
        }
    }


}
