/*
 * Lets the user pick tags for a contact and hands the result back through an event. Two tag flow
 * layouts share state. The upper one lists the chosen tags followed by one editable entry for
 * typing a new tag. The lower one lists every tag fetched from the server, and a position-keyed
 * selection map drives its highlighting. Clicks in either layout move a tag into or out of the
 * upper list and toggle its highlight in the lower one. The right top-bar button first creates any
 * typed tags on the server to obtain ids, then posts the final list and closes.
 */
package com.fentetia.refrigeration.ui.contact;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddContactsTagsResponse;
import com.fenneren.api.bean.GetContactsMemberInfoResponse;
import com.fenneren.api.bean.GetContactsTagResponse;
import com.fenneren.api.bean.TagEntity;
import com.fenneren.api.bean.eventbus.SetTagForUserEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.SimpleTextWatcher;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.FlowLayout;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.TagAdapter;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.TagFlowLayout;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddTagFromUserInfoActivity extends BaseActivity {
    @Bind(R.id.tag_layout)
    TagFlowLayout mTagLayout;
    @Bind(R.id.tag_all_layout)
    TagFlowLayout mTagAllLayout;
    @Bind(R.id.top_bar)
    TopBar mTopBar;

    /**
     * Backs the lower layout; its selection map is keyed by position in the full server tag list.
     */
    private ContactTagAdapter mAllTagAdapter;
    /**
     * Backs the upper layout; its last item is the editable placeholder, and both click handlers
     * and getView depend on it staying last.
     */
    private TopTagAdapter mTopTagAdapter;
    /**
     * Contact passed in through the intent extra; it stays null when the extra is missing or of
     * another type. Its tags seed both the upper list and the lower highlighting.
     */
    private GetContactsMemberInfoResponse.ContactsMemberInfo mMemberInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tag_from_user_info);
        ButterKnife.bind(this);

        mTopBar.setTopBarClickListener(this);
        mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The last position is the input entry, so clicking it does nothing instead of
                // removing it.
                if (position == mTopTagAdapter.getCount() - 1) {
                    return false;
                }
                // Removing from the upper list also updates the lower list: the removed tag is
                // matched by id and putNegative toggles that position, which clears the highlight
                // when it was selected. Tags typed in by the user have no id and so have no
                // counterpart to update.
                GetContactsTagResponse.ContactsTag remove = mTopTagAdapter.remove(position);
                if (remove != null && !TextUtils.isEmpty(remove.getId())) {
                    int positionTemp = mAllTagAdapter.findPositionById(remove.getId());
                    if (positionTemp >= 0) {
                        mAllTagAdapter.putNegative(positionTemp);
                    }
                }
                return false;
            }
        });

        mTagAllLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // This is the adapter's own map instance, so the put and remove below change what
                // getView highlights once notifyDataChanged redraws.
                Map<Integer, GetContactsTagResponse.ContactsTag> selectMap = mAllTagAdapter.getSelectMaps();
                GetContactsTagResponse.ContactsTag isSelectTag = selectMap.get(position);
                GetContactsTagResponse.ContactsTag tag = mAllTagAdapter.getItem(position);
                if (isSelectTag == null) {
                    // Inserting at index 0 keeps the input entry at the end of the upper list.
                    mTopTagAdapter.add(0, tag);
                    selectMap.put(position, tag);
                } else {
                    mTopTagAdapter.remove(tag);
                    selectMap.remove(position);
                }

                mAllTagAdapter.notifyDataChanged();
                return false;
            }
        });
        // The adapter is attached before the request starts, and onResponse fills it through
        // setData.
        mAllTagAdapter = new ContactTagAdapter();
        mTagAllLayout.setAdapter(mAllTagAdapter);
        HttpApiImpl.getApi().get_contacts_tag(new OkHttpClientManager.ResultCallback<GetContactsTagResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetContactsTagResponse response) {
                // ButterKnife.unbind in onDestroy nulls the bound fields, so a response that
                // arrives after the activity is destroyed is dropped here.
                if (mTagAllLayout == null) {
                    return;
                }
                setData(response.getList());
            }
        });

        // The contact's current tags come first in the upper list; without a matching extra the
        // list holds only the input entry.
        Object data = getIntent().getSerializableExtra("data");
        ArrayList<GetContactsTagResponse.ContactsTag> list = new ArrayList<>();
        if (data != null && data instanceof GetContactsMemberInfoResponse.ContactsMemberInfo) {
            mMemberInfo = (GetContactsMemberInfoResponse.ContactsMemberInfo) data;

            if (AppCommonUtils.notEmpty(mMemberInfo.getTag_arr())) {
                list.addAll(convert(mMemberInfo.getTag_arr()));
            }
        }
        // The trailing empty tag backs the input field for new tags
        GetContactsTagResponse.ContactsTag tag = new GetContactsTagResponse.ContactsTag();
        list.add(tag);

        mTopTagAdapter = new TopTagAdapter();
        mTopTagAdapter.addAll(list);
        mTagLayout.setAdapter(mTopTagAdapter);
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        List<GetContactsTagResponse.ContactsTag> tagDatas = mTopTagAdapter.getTagDatas();
        if (tagDatas == null || tagDatas.size() <= 0) {
            ToastUtils.showToast("请选择标签");
            return;
        }
        // Tags with a name but no id were typed by the user and do not exist on the server yet.
        // Their names are joined with commas and created in one request; for example, two typed
        // tags a and b are sent as a,b.
        final ArrayList<GetContactsTagResponse.ContactsTag> unLoadTags = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (GetContactsTagResponse.ContactsTag tempTag : tagDatas) {
            if (TextUtils.isEmpty(tempTag.getId()) && !TextUtils.isEmpty(tempTag.getName())) {
                unLoadTags.add(tempTag);
                stringBuilder.append(tempTag.getName()).append(",");
            }
        }
        // When nothing needs creating, the list is handed back at once without a request.
        if (!AppCommonUtils.notEmpty(unLoadTags)) {
            uploadIds();
            return;
        }
        showLoadingDialog();
        // The builder ends with a trailing comma, which is cut off here; unLoadTags is non-empty
        // at this point, so at least one name and comma were appended.
        String tag_names = stringBuilder.substring(0, stringBuilder.length() - 1);
        HttpApiImpl.getApi().add_contacts_tags(tag_names, new OkHttpClientManager.ResultCallback<AddContactsTagsResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(AddContactsTagsResponse response) {
                dismissLoadingDialog();
                if (response == null) {
                    return;
                }
                if (HttpUtils.isRightData(response)) {
                    String ids = response.getIds();
                    if (TextUtils.isEmpty(ids)) {
                        return;
                    }
                    // Returned ids are assigned to the new tags by position, in the order the
                    // names were sent. If fewer ids come back, the remaining tags keep no id.
                    String[] split = ids.split(",");
                    for (int i = 0; i < unLoadTags.size(); i++) {
                        GetContactsTagResponse.ContactsTag tag = unLoadTags.get(i);
                        if (i < split.length) {
                            tag.setId(split[i]);
                        }
                    }
                    uploadIds();
                } else {
                    // A status of -3 also proceeds to uploadIds, without assigning ids. Any other
                    // failure only shows a toast and keeps the screen open.
                    if (response.getStatus() == -3) {
                        uploadIds();
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            }
        });
    }

    /**
     * Drops the input entry when its name is empty, then posts the list and finishes. Text typed
     * without pressing Done stays in the entry and is sent as a tag, because rightBtnClick treats
     * it like any other named tag without an id.
     */
    private void uploadIds() {
        List<GetContactsTagResponse.ContactsTag> tagDatas = mTopTagAdapter.getTagDatas();
        GetContactsTagResponse.ContactsTag tag = tagDatas.get(tagDatas.size() - 1);
        if (TextUtils.isEmpty(tag.getName())) {
            tagDatas.remove(tagDatas.size() - 1);
        }
        EventUtils.post(new SetTagForUserEvent(tagDatas));
        finish();
    }

    /**
     * Converts the contact's tag entities into the tag type the adapters use, copying only the id
     * and the name.
     */
    private List<GetContactsTagResponse.ContactsTag> convert(List<TagEntity> list) {
        ArrayList<GetContactsTagResponse.ContactsTag> contactsTags = new ArrayList<>(list.size());
        for (TagEntity tagEntity : list) {
            GetContactsTagResponse.ContactsTag tag = new GetContactsTagResponse.ContactsTag();
            tag.setId(tagEntity.getTag_id());
            tag.setName(tagEntity.getTag_name());
            contactsTags.add(tag);
        }
        return contactsTags;
    }

    /**
     * Loads the full tag list, then highlights the contact's existing tags by looking each one up
     * by id; ids not found in the list are skipped. Example: if the contact has ids 3 and 9 and
     * only 3 is in the list, at position 2, the map gets only key 2.
     */
    private void setData(List<GetContactsTagResponse.ContactsTag> list) {
        mAllTagAdapter.addAll(list);
        if (mMemberInfo != null && AppCommonUtils.notEmpty(mMemberInfo.getTag_arr())) {
            List<TagEntity> memberTagList = mMemberInfo.getTag_arr();
            Map<Integer, GetContactsTagResponse.ContactsTag> selectMaps = mAllTagAdapter.getSelectMaps();
            for (TagEntity tagEntity : memberTagList) {
                int i = mAllTagAdapter.findPositionById(tagEntity.getTag_id());
                if (i >= 0) {
                    selectMaps.put(i, mAllTagAdapter.getItem(i));
                }
            }
            mAllTagAdapter.notifyDataChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Shared by both adapters: a selection map keyed by item position, plus lookup of a position
     * by tag id. The LinkedHashMap keeps entries in the order they were selected.
     */
    private abstract class BaseTagAdapter extends TagAdapter<GetContactsTagResponse.ContactsTag> {
        protected Map<Integer, GetContactsTagResponse.ContactsTag> mSelectMap = new LinkedHashMap<>();

        /**
         * Toggles the selection at a position: it stores the item there if the position is
         * unselected and removes the entry otherwise, then redraws.
         */
        public void putNegative(int position) {
            KLog.d("BaseActivity", "position = " + position);
            GetContactsTagResponse.ContactsTag anchor = mSelectMap.get(position);
            if (anchor == null) {
                mSelectMap.put(position, getItem(position));
            } else {
                mSelectMap.remove(position);
            }
            notifyDataChanged();
        }

        /**
         * Returns the index of the first tag whose id equals the given one, or -1 when the list is
         * empty or no tag matches. TextUtils.equals also counts two null ids as equal.
         */
        public int findPositionById(String id) {
            List<GetContactsTagResponse.ContactsTag> contactsTags = getTagDatas();
            if (!AppCommonUtils.notEmpty(contactsTags)) {
                return -1;
            }
            for (int i = 0; i < contactsTags.size(); i++) {
                if (TextUtils.equals(contactsTags.get(i).getId(), id)) {
                    return i;
                }
            }
            return -1;
        }

        public Map<Integer, GetContactsTagResponse.ContactsTag> getSelectMaps() {
            return mSelectMap;
        }
    }

    public class TopTagAdapter extends BaseTagAdapter {
        @Override
        public View getView(FlowLayout parent, final int position, final GetContactsTagResponse.ContactsTag data) {
            View view;
            // The last position renders an EditText bound to the placeholder tag. Every edit
            // stores the trimmed text as the placeholder's name, and the Done action turns that
            // name into a new tag.
            if (position == getCount() - 1) {
                LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
                view = mInflater.inflate(R.layout.item_add_tag_edit_layout, null);
                final EditText contentEt = (EditText) view.findViewById(R.id.content_et);
                contentEt.setText(data.getName());
                contentEt.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        String content = contentEt.getText().toString().trim();
                        data.setName(content);
                    }
                });
                contentEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                contentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean handled = false;
                        switch (actionId) {
                            case EditorInfo.IME_ACTION_DONE: {
                                // Done is ignored when the name is empty or matches a tag already
                                // in the list. The loop stops before the last item so the
                                // placeholder is not compared with itself.
                                if (TextUtils.isEmpty(data.getName())) {
                                    return false;
                                }
                                List<GetContactsTagResponse.ContactsTag> tags = getTagDatas();
                                for (int j = 0; j < tags.size() - 1; j++) {
                                    GetContactsTagResponse.ContactsTag t = tags.get(j);
                                    if (TextUtils.equals(t.getName(), data.getName())) {
                                        return false;
                                    }
                                }
                                // A fresh tag takes the name and is inserted just before the
                                // placeholder. The placeholder is then reset to an empty name so
                                // it can take the next entry.
                                GetContactsTagResponse.ContactsTag tag = new GetContactsTagResponse.ContactsTag();
                                tag.setName(data.getName());
                                contentEt.setText("");
                                data.setName("");
                                add(getCount() - 1, tag);

                                // Returning true marks the Done action as consumed; every other
                                // action id falls through with handled still false.
                                KeyboardUtils.hideKeyboard(getActivity());
                                handled = true;
                                break;
                            }
                        }
                        return handled;
                    }
                });
            } else {
                // Every chosen tag is drawn in the selected style, since being in the upper list
                // means it is selected.
                LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
                view = mInflater.inflate(R.layout.item_news_tag_layout, null);
                view.setBackgroundResource(R.drawable.tag_item_select_shape);
                TextView tv = (TextView) view.findViewById(R.id.tag_title_tv);
                tv.setTextColor(getResources().getColor(R.color.title_right_color));
                tv.setText(data.getName());
            }

            return view;
        }
    }

    public class ContactTagAdapter extends BaseTagAdapter {
        @Override
        public View getView(FlowLayout parent, int position, GetContactsTagResponse.ContactsTag data) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            View view = mInflater.inflate(R.layout.item_news_tag_layout, parent, false);
            TextView tv = (TextView) view.findViewById(R.id.tag_title_tv);
            // Highlighting depends only on whether the selection map has an entry for this
            // position, so any change to the map shows after the next redraw.
            GetContactsTagResponse.ContactsTag isSelectTag = getSelectMaps().get(position);
            if (isSelectTag == null) {
                tv.setBackgroundResource(R.drawable.tag_item_shape);
                tv.setTextColor(getResources().getColor(R.color.color_66));
            } else {
                tv.setBackgroundResource(R.drawable.tag_item_select_shape);
                tv.setTextColor(getResources().getColor(R.color.title_right_color));
            }
            tv.setText(data.getName());
            return view;
        }

    }
}
