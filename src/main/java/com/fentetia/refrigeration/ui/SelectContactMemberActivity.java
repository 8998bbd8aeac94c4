/*
 * Lets the user pick contacts from an address book with sticky headers or from keyword search
 * results, with tags that open per-tag member lists. The selection lives in the shared map from
 * SelectContactMemberEvent.getSelectContactMemberMap(), keyed by fuid. Each adapter mirrors that
 * map in a position-keyed mSelectMap, which is resynced whenever a row is bound. Toggling a row in
 * either list updates both maps, refreshes both adapters and updates the right-button count. The
 * right button posts SelectContactMemberEvent and closes; back or the left button posts
 * CancelSelectContactMemberEvent instead.
 */
package com.fentetia.refrigeration.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.ContactsMember;
import com.fenneren.api.bean.ContactsMemberResponse;
import com.fenneren.api.bean.GetContactsTagResponse;
import com.fenneren.api.bean.eventbus.CancelSelectContactMemberEvent;
import com.fenneren.api.bean.eventbus.SelectContactMemberEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseHeadListViewAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseMultiSelectAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.EditTextSearchUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.FlowLayout;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.TagAdapter;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.TagFlowLayout;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.contact.TagMemberListActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SelectContactMemberActivity extends BaseRefreshActivity implements AdapterView.OnItemClickListener {
    TopBar mTopBar;
    EditText mSearchContentEt;
    TagFlowLayout mTagLayout;
    LinearLayout mTagFilterLayout;
    StickyListHeadersListView mListView;
    LinearLayout mSearchResultLayout;
    ListView mSearchListView;

    private AddressBookAdapter mBookAdapter;
    private ContactTagAdapter mTagAdapter;
    private String mSearchContent;
    private SearchResultAdapter mSearchResultAdapter;
    /**
     * Default right-button label, replaced by the "right_title" extra when that is non-empty.
     * updateCount always appends the selection count to it.
     */
    private String mRightTitle = "完成";
    /**
     * Group id from the "gid" extra. It is sent with the member-list and keyword requests and
     * forwarded to the tag screen.
     */
    private String mGid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contact_member);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mTopBar.setTitle(title);
        }
        String right_title = getIntent().getStringExtra("right_title");
        mGid = getIntent().getStringExtra("gid");
        if (!TextUtils.isEmpty(right_title)) {
            mRightTitle = right_title;
        }
        // Resets the shared selection map before the first updateCount, which reads that map's
        // size.
        SelectContactMemberEvent.clear();
        updateCount();
        mTopBar.setRightText(mRightTitle);
        mTopBar.setTopBarClickListener(this);
        // Tapping a tag opens TagMemberListActivity with that tag and the group id. Until the tags
        // have loaded, mTagAdapter is null and the tap does nothing.
        mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mTagAdapter == null) {
                    return false;
                }
                GetContactsTagResponse.ContactsTag item = mTagAdapter.getItem(position);
                Intent intent = new Intent(getContext(), TagMemberListActivity.class);
                intent.putExtra("data", item);
                intent.putExtra("gid", mGid);
                startActivity(intent);
                return false;
            }
        });
        mSearchResultAdapter = new SearchResultAdapter();
        mSearchListView.setAdapter(mSearchResultAdapter);
        // In the tag request, the null check on mTagLayout skips the update when the response
        // arrives after onDestroy, because unbind nulls the bound views.
        HttpApiImpl.getApi().get_contacts_tag(new OkHttpClientManager.ResultCallback<GetContactsTagResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetContactsTagResponse response) {
                if (mTagLayout == null) {
                    return;
                }
                setTagData(response.getList());
            }

        });
        mBookAdapter = new AddressBookAdapter();
        mListView.setAdapter(mBookAdapter);
        mListView.setOnItemClickListener(this);
        // Tapping the search box swaps the address book for the tag filter panel. It then makes
        // the box focusable, focuses it and opens the soft keyboard; focus is requested first
        // because showSoftInput acts on the focused view.
        mSearchContentEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTagFilterLayout.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                mSearchContentEt.setFocusable(true);
                mSearchContentEt.setFocusableInTouchMode(true);
                mSearchContentEt.requestFocus();
                mSearchContentEt.requestFocusFromTouch();
                InputMethodManager inputManager =
                        (InputMethodManager) mSearchContentEt.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mSearchContentEt, 0);
            }
        });
        // Tapping the filter panel dismisses it, restores the address book and hides the keyboard.
        mTagFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTagFilterLayout.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                KeyboardUtils.hideKeyboard(getActivity());
            }
        });
        // Runs startSearch when the keyboard's search action fires in the box.
        EditTextSearchUtils.setActionSearch(mSearchContentEt, new EditTextSearchUtils.SearchListener() {
            @Override
            public void onSearch(EditText editText) {
                startSearch();
            }
        });
        refreshUI();
        EventUtils.register(this);
    }

    /**
     * Trims the box text into mSearchContent, which searchByKeyword sends. Example: "  li "
     * becomes "li", while input of only spaces becomes empty and counts as no search.
     */
    private void startSearch() {
        mSearchContent = mSearchContentEt.getText().toString().trim();
        // Empty input shows the tag filter panel instead of results and reopens the keyboard so
        // the user can type again. No request is made.
        if (TextUtils.isEmpty(mSearchContent)) {
            mTagFilterLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            mSearchResultLayout.setVisibility(View.GONE);
            mSearchContentEt.setFocusable(true);
            mSearchContentEt.setFocusableInTouchMode(true);
            mSearchContentEt.requestFocus();
            mSearchContentEt.requestFocusFromTouch();
            InputMethodManager inputManager =
                    (InputMethodManager) mSearchContentEt.getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mSearchContentEt, 0);
            return;
        }
        // Non-empty input hides both the address book and the tag panel, so only the results list
        // is visible.
        mTagFilterLayout.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mSearchResultLayout.setVisibility(View.VISIBLE);
        searchByKeyword();
    }

    /**
     * Both exit paths, the left button and back, post CancelSelectContactMemberEvent so
     * subscribers learn the selection was abandoned.
     */
    @Override
    public void leftBtnClick() {
        super.leftBtnClick();
        EventUtils.post(new CancelSelectContactMemberEvent());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventUtils.post(new CancelSelectContactMemberEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, and the network callbacks test mListView or mTagLayout
        // for null to detect this. Unregistering stops event delivery to the destroyed activity.
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }

    /**
     * Requests members matching mSearchContent, sent with mGid. A loading dialog opens first and
     * is closed through stopAndDismiss in both callbacks. A valid response replaces the results
     * list; otherwise the response is shown as a toast.
     */
    private void searchByKeyword() {
        showLoadingDialog();
        HttpApiImpl.getApi().get_contacts_member_by_keyword(mSearchContent, mGid, new OkHttpClientManager.ResultCallback<ContactsMemberResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // Skips all work when the activity's views were already unbound.
                if (mListView == null) {
                    return;
                }
                stopAndDismiss(false);
            }

            @Override
            public void onResponse(ContactsMemberResponse response) {
                if (mListView == null) {
                    return;
                }
                stopAndDismiss(true);
                if (HttpUtils.isRightData(response)) {
                    mSearchResultAdapter.clearAndAddAll(response.getList());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * Posts the selection event to registered subscribers, then closes. The shared selection map
     * is not cleared here.
     */
    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        EventUtils.post(new SelectContactMemberEvent());
        finish();
    }

    /**
     * Closes this screen whenever SelectContactMemberEvent is posted while it is registered,
     * including a post made from another screen.
     */
    @Subscribe
    public void onSelectContactMemberEvent(SelectContactMemberEvent event) {
        finish();
    }

    /**
     * Loads the group's members for the address book. A valid response goes through setData; an
     * invalid one is shown as a toast.
     */
    @Override
    protected void loadData() {
        HttpApiImpl.getApi().contacts_my_member(mGid, new OkHttpClientManager.ResultCallback<ContactsMemberResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                stopAndDismiss(false);
            }

            @Override
            public void onResponse(ContactsMemberResponse response) {
                stopAndDismiss(true);
                if (HttpUtils.isRightData(response)) {
                    setData(response.getList());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * Keys in mSelectMap are row positions in the old list, so they are cleared before the list is
     * replaced. showData rebuilds them from the shared map as rows are bound, and updateCount then
     * shows the shared map's size.
     */
    private void setData(List<ContactsMember> list) {
        mBookAdapter.mSelectMap.clear();
        mBookAdapter.clearAndAddAll(list);
        updateCount();
    }

    /**
     * Builds a fresh tag adapter for each response and assigns it to the layout; from then on
     * mTagAdapter is non-null, so tag taps take effect.
     */
    private void setTagData(List<GetContactsTagResponse.ContactsTag> list) {
        mTagAdapter = new ContactTagAdapter();
        mTagAdapter.addAll(list);
        mTagLayout.setAdapter(mTagAdapter);
    }

    /**
     * Opens the tapped member's profile by fuid.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContactsMember data = mBookAdapter.getData(position);
        UserUtils.toOtherUserInfo(data.getFuid());
    }

    /**
     * Address-book adapter whose sticky headers group rows by the first pinyin of the note name.
     */
    public class AddressBookAdapter extends BaseHeadListViewAdapter<ContactsMember> {
        /**
         * Selected rows of this adapter keyed by list position, kept in insertion order. It
         * mirrors the shared map position by position and is resynced each time a row is bound.
         */
        protected Map<Integer, ContactsMember> mSelectMap = new LinkedHashMap<>();

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, final ContactsMember data, final int position) {
            holder.setImage(R.id.user_head_layout, "http://img.example/uploads/pic/" + data.getPhoto_100());
            if (!TextUtils.isEmpty(data.getNote_name())) {
                holder.setText(R.id.name_tv, data.getNote_name());
            } else {
                holder.setText(R.id.name_tv, data.getTruename());
            }
            holder.setText(R.id.other_info_tv, data.getRole_name());
            // Resyncs this row with the shared map. If the member's fuid is there, the row counts
            // as selected and takes that entry's canDelete flag; if not, any stale selection left
            // at this position is dropped. Example: a member chosen in search results is found
            // here by fuid and also shows as selected in the address book.
            final Map<String, ContactsMember> memberMap = SelectContactMemberEvent.getSelectContactMemberMap();
            ContactsMember globalMember = memberMap.get(data.getFuid());
            if (globalMember != null) {
                data.setCanDelete(globalMember.isCanDelete());
                mSelectMap.put(position, globalMember);
            } else {
                mSelectMap.remove(position);
            }
            ContactsMember member = mSelectMap.get(position);
            ImageView selectIv = holder.getView(R.id.select_iv);
            // Members whose in_group equals "1" show xuanze_s and cannot be toggled, because
            // canDelete is cleared, whatever the selection maps hold.
            if (TextUtils.equals(data.getIn_group(), "1")) {
                data.setCanDelete(false);
                selectIv.setImageResource(R.mipmap.xuanze_s);
            } else if (member == null) {
                selectIv.setImageResource(R.mipmap.xuanze_d);
            } else {
                selectIv.setImageResource(R.mipmap.xuanze_s);
            }
            // A row tap toggles selection unless canDelete is false. Adding puts the member into
            // both maps, and removing drops it from both. Both adapters are then refreshed so the
            // other list shows the change, and the count is updated.
            holder.setOnClickListener(R.id.root_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!data.isCanDelete()) {
                        return;
                    }
                    ContactsMember model = mSelectMap.get(position);
                    if (model == null) {
                        mSelectMap.put(position, data);
                        memberMap.put(data.getFuid(), data);
                    } else {
                        mSelectMap.remove(position);
                        memberMap.remove(data.getFuid());
                    }
                    notifyDataSetChanged();
                    mSearchResultAdapter.notifyDataSetChanged();
                    updateCount();
                }
            });
            UserUtils.showMember(data.getIs_member(), holder.getView(R.id.is_member_layout));
        }

        /**
         * Rows whose note names share the same first pinyin get the same header id and so share
         * one sticky header.
         */
        @Override
        public long getHeaderId(int position) {
            ContactsMember member = getData(position);
            return AppCommonUtils.getFirstPinYin(member.getNote_name());
        }

        /**
         * The header text is the same value getHeaderId returns, so each header labels its group.
         */
        @Override
        protected void showHeadData(BaseListFunctionAdapter.ViewHolder holder, ContactsMember data, int position) {
            holder.setText(R.id.content_tv, "" + AppCommonUtils.getFirstPinYin(getData(position).getNote_name()));
        }

        @Override
        protected int getHeadLayoutRes(int viewType) {
            return R.layout.item_address_book_head_layout;
        }

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_select_contact_member_layout;
        }
    }

    /**
     * Inflates one tag view per ContactsTag, showing its name.
     */
    public class ContactTagAdapter extends TagAdapter<GetContactsTagResponse.ContactsTag> {

        @Override
        public View getView(FlowLayout parent, int position, GetContactsTagResponse.ContactsTag contactsTag) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_tag_layout, parent, false);
            TextView titleTv = (TextView) view.findViewById(R.id.tag_title_tv);
            titleTv.setText(contactsTag.getName());
            return view;
        }
    }

    /**
     * Search-results adapter. Its mSelectMap comes from BaseMultiSelectAdapter, and row binding
     * works as in AddressBookAdapter without the member badge. A toggle here refreshes the address
     * book instead.
     */
    public class SearchResultAdapter extends BaseMultiSelectAdapter<ContactsMember> {

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, final ContactsMember data, final int position) {
            holder.setImage(R.id.user_head_layout, "http://img.example/uploads/pic/" + data.getPhoto_100());
            if (!TextUtils.isEmpty(data.getNote_name())) {
                holder.setText(R.id.name_tv, data.getNote_name());
            } else {
                holder.setText(R.id.name_tv, data.getTruename());
            }
            holder.setText(R.id.other_info_tv, data.getRole_name());
            final Map<String, ContactsMember> memberMap = SelectContactMemberEvent.getSelectContactMemberMap();
            ContactsMember globalMember = memberMap.get(data.getFuid());
            if (globalMember != null) {
                data.setCanDelete(globalMember.isCanDelete());
                mSelectMap.put(position, globalMember);
            } else {
                mSelectMap.remove(position);
            }
            ContactsMember member = mSelectMap.get(position);
            ImageView selectIv = holder.getView(R.id.select_iv);
            if (TextUtils.equals(data.getIn_group(), "1")) {
                data.setCanDelete(false);
                selectIv.setImageResource(R.mipmap.xuanze_s);
            } else if (member == null) {
                selectIv.setImageResource(R.mipmap.xuanze_d);
            } else {
                selectIv.setImageResource(R.mipmap.xuanze_s);
            }
            holder.setOnClickListener(R.id.root_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!data.isCanDelete()) {
                        return;
                    }
                    ContactsMember model = mSelectMap.get(position);
                    if (model == null) {
                        mSelectMap.put(position, data);
                        memberMap.put(data.getFuid(), data);
                    } else {
                        mSelectMap.remove(position);
                        memberMap.remove(data.getFuid());
                    }
                    notifyDataSetChanged();
                    mBookAdapter.notifyDataSetChanged();
                    updateCount();
                }
            });
        }

        /**
         * Clears the position keys first, since they belong to the previous result list.
         */
        @Override
        public void clearAndAddAll(List<ContactsMember> list) {
            mSelectMap.clear();
            super.clearAndAddAll(list);
        }

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_select_contact_member_layout;
        }
    }

    /**
     * Does nothing once the views are unbound. Otherwise shows the shared map's size after the
     * title and enables the right button only when at least one member is selected.
     */
    private void updateCount() {
        if (mTopBar == null) {
            return;
        }
        int selectCount = SelectContactMemberEvent.getSelectContactMemberMap().size();
        // Example: with title "完成" and 3 selected members the label reads "完成(3)"; with 0 it reads
        // "完成(0)" and the button is disabled.
        mTopBar.setRightText(String.format(mRightTitle + "(%s)", selectCount));
        if (selectCount <= 0) {
            mTopBar.setRightEnable(false);
        } else {
            mTopBar.setRightEnable(true);
        }
    }
}
