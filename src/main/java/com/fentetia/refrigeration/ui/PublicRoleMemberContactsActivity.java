/*
 * Lists the members of one public role as a paged, searchable contact list. onCreate reads the
 * title and role id from the intent, attaches the adapter, the row click and the search action,
 * then calls refreshUI. loadData requests one page using the role id, the trimmed search text and
 * the page index, and setData fills the adapter. The top bar's right button, the search key and
 * any AddUserEvent all reload through refreshUI.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.ContactsMember;
import com.fenneren.api.bean.ContactsMemberResponse;
import com.fenneren.api.bean.eventbus.AddUserEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.EditTextSearchUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.ContactsAddTextView;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PublicRoleMemberContactsActivity extends BaseRefreshActivity {

    TopBar mTopBar;
    ListView mListView;
    EditText mSearchLayout;
    private AddressBookAdapter mBookAdapter;
    /**
     * Search text as last sent; it is re-read from the field on every load, so each page request
     * uses what is typed at that moment.
     */
    private String mSearchContent;
    /**
     * Kept as a string because it is sent as a request parameter and compared with "1" in the
     * adapter.
     */
    private String mRoleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_role_member_contacts);
        ButterKnife.bind(this);
        mTopBar.setTitle(getIntent().getStringExtra("title"));
        mTopBar.setTopBarClickListener(this);
        // A missing "role_id" extra defaults to 1; concatenating with "" gives the string form the
        // API and adapter use.
        mRoleId = "" + getIntent().getIntExtra("role_id", 1);
        mBookAdapter = new AddressBookAdapter();
        mListView.setAdapter(mBookAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContactsMember member = mBookAdapter.getData(position);
                UserUtils.toOtherUserInfo(member.getUid());
            }
        });
        EditTextSearchUtils.setActionSearch(mSearchLayout, new EditTextSearchUtils.SearchListener() {
            @Override
            public void onSearch(EditText editText) {
                // The new text is not passed here; loadData reads it from the field when the
                // reload runs.
                refreshUI();
            }
        });

        refreshUI();
        // Registered so onAddUserEvent can reload the list; unregistered in onDestroy.
        EventUtils.register(this);
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        refreshUI();
    }

    @Override
    protected void loadData() {
        // Trimmed at request time, so input of spaces only is sent as an empty search.
        mSearchContent = mSearchLayout.getText().toString().trim();
        OkHttpClientManager.ResultCallback<ContactsMemberResponse> loadDataCallback = new OkHttpClientManager.ResultCallback<ContactsMemberResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                if(mTopBar == null) {
                    return;
                }
                // Errors and responses both end the refresh and dismiss the dialog through this
                // call; only the boolean differs.
                stopAndDismissAndIsShowEmpty(false, mBookAdapter);
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(ContactsMemberResponse response) {
                if(mTopBar == null) {
                    return;
                }
                // A response failing isRightData leaves the list as it was, but the refresh is
                // still ended below.
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                }else {
                    ToastUtils.showToast(response);
                }
                stopAndDismissAndIsShowEmpty(true, mBookAdapter);
            }
        };
        showLoadingDialog();
        // The page index is sent as a string; setData advances it only when a non-empty page
        // arrives.
        HttpApiImpl.getApi().contacts_member(mRoleId, mSearchContent, getPageIndex() + "", loadDataCallback);
    }

    private void setData(ContactsMemberResponse response) {
        List<ContactsMember> memberList = response.getList();
        // A refresh drops the old rows first; a later page is appended to them.
        if (isRefresh()) {
            mBookAdapter.clear();
        }
        // An empty or null list keeps the page index, so the next load asks for that page again.
        // Example: page 2 returning 20 rows moves the index to 3; page 3 returning none leaves it
        // at 3.
        if (AppCommonUtils.notEmpty(memberList)) {
            addPageIndex();
        }
        setPages(response.getPages());
        mBookAdapter.addAll(memberList);
    }

    @Subscribe
    public void onAddUserEvent(AddUserEvent event) {
        refreshUI();
    }

    /**
     * Reads mRoleId from the activity, so every row follows the role chosen in onCreate.
     */
    private class AddressBookAdapter extends BaseListAdapter<ContactsMember> {
        @Override
        protected int getLayoutRes(int position) {
            return R.layout.item_role_address_book_layout;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, ContactsMember data, int pos) {
            // The photo path is appended to a fixed image base path.
            holder.setImage(R.id.user_head_layout, "http://img.example/uploads/pic/" + data.getPhoto_100());
            // A non-empty note name is shown instead of the real name.
            if (!TextUtils.isEmpty(data.getNote_name())) {
                holder.setText(R.id.name_tv, data.getNote_name());
            }else {
                holder.setText(R.id.name_tv, data.getTruename());
            }

            // role "1" lists drivers: show plate number and vehicle length
            if (TextUtils.equals(mRoleId, "1")) {
                holder.setText(R.id.other_info_tv, data.getPlate_number() + " " + data.getVehicle_length());
            }else {
                holder.setText(R.id.other_info_tv, data.getCompany_name());
            }

            // Both the add state and uid are set on every bind, so a reused row view reflects its
            // current member.
            ContactsAddTextView mIsAddView = holder.getView(R.id.is_add_tv);
            mIsAddView.setIsAdd(data.getIs_add());
            mIsAddView.setUid(data.getUid());

            UserUtils.showMember(data.getIs_member(), holder.getView(R.id.is_member_layout));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }
}
