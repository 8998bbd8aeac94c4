/*
 * Creates a contact tag with a name and a chosen set of members. The selection lives in the static
 * map returned by SelectContactMemberEvent.getSelectContactMemberMap(). Each
 * SelectContactMemberEvent makes this screen rebuild its sorted list from that map, and the map is
 * cleared when the screen opens and when it closes. Saving first creates the tag, then sends all
 * member fuids for the returned tag id, posting TagChangeEvent after each step and closing only
 * when both succeed. Each row can be scrolled sideways to reach a delete control.
 */
package com.fentetia.refrigeration.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddContactsTagResponse;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.ContactsMember;
import com.fenneren.api.bean.eventbus.SelectContactMemberEvent;
import com.fenneren.api.bean.eventbus.TagChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.base.BaseHeadListViewAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.SelectContactMemberActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.UserListComparator;
import com.fentetia.refrigeration.utils.UserUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AddNewTagActivity extends BaseActivity {

    TopBar mTopBar;
    StickyListHeadersListView mListView;
    /**
     * These views live in the list header rather than in the activity layout, so they are found by
     * hand instead of bound.
     */
    private EditText mTagNameEt;
    private TextView mMemberCountTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_new_tag);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        mBookAdapter = new AddressBookAdapter();
        mListView.setAdapter(mBookAdapter);
        // Registered here and unregistered in onDestroy, so onSelectContactMemberEvent is only
        // delivered while this screen is alive.
        EventUtils.register(this);
        View headerView = LayoutInflater.from(this).inflate(R.layout.add_new_tag_header_layout, null);
        mTagNameEt = (EditText) headerView.findViewById(R.id.tag_name_et);
        mMemberCountTv = (TextView) headerView.findViewById(R.id.member_count_tv);
        headerView.findViewById(R.id.add_member_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(getActivity());
                startActivity(new Intent(getContext(), SelectContactMemberActivity.class));
            }
        });
        mListView.addHeaderView(headerView);
        mScreenWidth = ScreenUtils.getScreenWidth(getContext());
        // Clearing the shared map means a new tag starts with no members left over from an earlier
        // selection.
        SelectContactMemberEvent.getSelectContactMemberMap().clear();
        KeyboardUtils.showSoftInput(mTagNameEt);
    }

    /**
     * Requires a non-blank trimmed name and at least one member, then creates the tag. On success
     * the loading dialog stays up through both requests; it is dismissed only when the first
     * request fails or by the second request's callbacks.
     */
    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        String name = mTagNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入标签名");
            return;
        }
        if (mBookAdapter.getCount() <= 0) {
            ToastUtils.showToast("请选择成员");
            return;
        }
        showLoadingDialog();
        HttpApiImpl.getApi().add_contacts_tag(name, new OkHttpClientManager.ResultCallback<AddContactsTagResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(AddContactsTagResponse response) {
                if (HttpUtils.isRightData(response)) {
                    // TagChangeEvent is posted as soon as the tag exists, before its members are
                    // added, and once more after they are.
                    EventUtils.post(new TagChangeEvent());
                    String tagId = response.getId();
                    add_contacts_batch_member(tagId);
                } else {
                    dismissLoadingDialog();
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * The list is rebuilt from the shared map rather than from the event, so each map entry
     * appears once. The header then shows the new size; for example, three selected members give
     * 标签成员(3).
     */
    @Subscribe
    public void onSelectContactMemberEvent(SelectContactMemberEvent event) {
        Collection<ContactsMember> selectData = SelectContactMemberEvent.getSelectContactMemberMap().values();
        // The map's values are copied into a list because Collections.sort needs a List.
        ArrayList<ContactsMember> temp = new ArrayList<>(selectData);
        Collections.sort(temp, new UserListComparator());
        mBookAdapter.clearAndAddAll(temp);
        mMemberCountTv.setText(String.format("标签成员(%s)", mBookAdapter.getCount()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Clearing here keeps this screen's selection out of the next screen that reads the shared
        // map.
        SelectContactMemberEvent.getSelectContactMemberMap().clear();
        EventUtils.unregister(this);
    }

    /**
     * Joins all member fuids with commas and cuts off the trailing comma, so fuids 7 and 9 give
     * "7,9". The substring needs at least one member, which rightBtnClick checks through getCount
     * before the tag is created. The response is toasted either way, and only an accepted one
     * posts TagChangeEvent and finishes.
     */
    private void add_contacts_batch_member(String tagId) {
        List<ContactsMember> userList = mBookAdapter.getAll();
        StringBuilder sb = new StringBuilder();
        for (ContactsMember user : userList) {
            sb.append(user.getFuid());
            sb.append(",");
        }
        String fuidStr = sb.substring(0, sb.length() - 1);
        HttpApiImpl.getApi().add_contacts_batch_member(tagId, fuidStr, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                ToastUtils.showToast(response);
                if (HttpUtils.isRightData(response)) {
                    EventUtils.post(new TagChangeEvent());
                    finish();
                }
            }
        });
    }

    private AddressBookAdapter mBookAdapter;
    /**
     * Read once in onCreate; each row's content view is set to this width.
     */
    private int mScreenWidth;

    public class AddressBookAdapter extends BaseHeadListViewAdapter<ContactsMember> {

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder viewHolder, final ContactsMember item, final int position) {
            viewHolder.setImage(R.id.user_head_layout, "http://img.example/uploads/pic/" + item.getPhoto_100());
            // A non-empty note name is shown in place of the real name.
            if (!TextUtils.isEmpty(item.getNote_name())) {
                viewHolder.setText(R.id.name_tv, item.getNote_name());
            } else {
                viewHolder.setText(R.id.name_tv, item.getTruename());
            }
            // Role id "1" shows plate number and vehicle length; other roles show the company
            // name.
            if (TextUtils.equals(item.getRole_id(), "1")) {
                viewHolder.setText(R.id.other_info_tv, item.getPlate_number() + " " + item.getVehicle_length());
            } else {
                viewHolder.setText(R.id.other_info_tv, item.getCompany_name());
            }
            viewHolder.setOnClickListener(R.id.root_layout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserUtils.toOtherUserInfo(item.getFuid());
                }
            });
            //滑动删除处理
            View contentView = viewHolder.getView(R.id.content_layout);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // With the content as wide as the screen, anything after it inside the row's scroll
            // view starts beyond the screen edge and only appears after a sideways scroll.
            layoutParams.width = mScreenWidth;
            contentView.setLayoutParams(layoutParams);
            final HorizontalScrollView scrollView = viewHolder.getView(R.id.scroll_view);
            // The delete handler removes the row at the position captured at bind time and updates
            // the header count. It also removes the member's fuid from the shared map, so a later
            // rebuild does not bring the member back, and then scrolls the row back.
            viewHolder.setOnClickListener(R.id.del_layout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    delete(position);
                    mMemberCountTv.setText(String.format("标签成员(%s)", mBookAdapter.getCount()));
                    SelectContactMemberEvent.getSelectContactMemberMap().remove(item.getFuid());
                    scrollView.smoothScrollTo(0, 0);
                }
            });
            // Tapping the content scrolls the row back to its start.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scrollView.smoothScrollTo(0, 0);
                }
            });
        }

        /**
         * Rows that get the same value from AppCommonUtils.getFirstPinYin on their note name share
         * one sticky header.
         */
        @Override
        public long getHeaderId(int position) {
            return AppCommonUtils.getFirstPinYin(getData(position).getNote_name());
        }

        /**
         * The header text is the uppercased first letter of the pinyin of the note name's first
         * character, so "bob" gives "B"; an empty or null note name gives "#".
         */
        @Override
        protected void showHeadData(BaseListFunctionAdapter.ViewHolder viewHolder, ContactsMember item, int position) {
            String name = getData(position).getNote_name();
            if (!TextUtils.isEmpty(name)) {
                viewHolder.setText(R.id.content_tv, Pinyin.toPinyin(name.charAt(0)).substring(0, 1).toUpperCase());
            } else {
                viewHolder.setText(R.id.content_tv, "#");
            }
        }

        @Override
        protected int getHeadLayoutRes(int position) {
            return R.layout.item_address_book_head_layout;
        }

        @Override
        protected int getLayoutRes(int position) {
            return R.layout.item_add_new_tag_member_layout;
        }
    }
}
