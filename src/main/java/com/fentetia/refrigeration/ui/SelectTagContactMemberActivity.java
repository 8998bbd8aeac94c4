/*
 * Lists the members of one contact tag and opens a member's profile on tap. The tag id and the
 * title come from the launching Intent's "tag_id" and "title" extras. loadData, an override from
 * BaseRefreshActivity, calls get_contacts_tag_member for that tag. A valid reply's list goes into
 * the adapter, and any other reply is shown as a toast.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.ContactsMember;
import com.fenneren.api.bean.ContactsMemberResponse;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * 标签 联系人 选择 列表
 */
public class SelectTagContactMemberActivity extends BaseRefreshActivity {
    TopBar mTopBar;
    ListView mListView;

    /**
     * Renders each ContactsMember with item_select_contact_member_layout. As an inner class it is
     * created here without arguments.
     */
    private AddressBookAdapter mBookAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tag_contact_member);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);

        mBookAdapter = new AddressBookAdapter();
        mListView.setAdapter(mBookAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The tapped row's getFuid value is what UserUtils.toOtherUserInfo receives.
                ContactsMember data = mBookAdapter.getData(i);
                UserUtils.toOtherUserInfo(data.getFuid());
            }
        });
        // A missing "title" extra gives null, which is passed to setTitle as is.
        String title = getIntent().getStringExtra("title");
        mTopBar.setTitle(title);
        refreshUI();
    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        // A missing "tag_id" extra gives null, and that value is sent in the request unchanged.
        String tag_id = getIntent().getStringExtra("tag_id");
        HttpApiImpl.getApi().get_contacts_tag_member(tag_id, "", new OkHttpClientManager.ResultCallback<ContactsMemberResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // Both paths end loading through the same helper; only the flag differs, false on
                // a network error and true once any reply arrives.
                stopAndDismiss(false);
            }

            @Override
            public void onResponse(ContactsMemberResponse response) {
                // Loading ends before the data check, so an invalid reply still stops loading and
                // only shows its message.
                stopAndDismiss(true);
                if (HttpUtils.isRightData(response)) {
                    setData(response.getList());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private void setData(List<ContactsMember> data) {
        // Reached only with a list from a reply that passed isRightData.
        mBookAdapter.clearAndAddAll(data);
    }

    public class AddressBookAdapter extends BaseListAdapter<ContactsMember> {
        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, ContactsMember model, int position) {
            // The image path is the fixed prefix followed by the member's getPhoto_100 value.
            holder.setImage(R.id.user_head_layout, "http://img.example/uploads/pic/" + model.getPhoto_100());
            // A note name wins over the real name. A null or empty note name falls back to
            // getTruename.
            if (!TextUtils.isEmpty(model.getNote_name()))
                holder.setText(R.id.name_tv, model.getNote_name());
            else
                holder.setText(R.id.name_tv, model.getTruename());

            // The third text shows the member's role name as received.
            holder.setText(R.id.other_info_tv, model.getRole_name());
        }

        @Override
        protected int getLayoutRes(int i) {
            return R.layout.item_select_contact_member_layout;
        }
    }
}
