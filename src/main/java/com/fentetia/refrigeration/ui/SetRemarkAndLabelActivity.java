/*
 * Edits a contact's note name and tags and saves both to the server. The member arrives as a
 * Serializable "data" extra. Its note name fills the text field, and its tags fill a
 * TagFlowLayout, with a text shown in place of the layout when there are none. Tapping a tag or
 * the label row opens AddTagFromUserInfoActivity, and the tags chosen there come back as a
 * SetTagForUserEvent. The top bar's right button uploads the data; success posts
 * AddressBookChangeEvent and closes the screen.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetContactsMemberInfoResponse;
import com.fenneren.api.bean.GetContactsTagResponse;
import com.fenneren.api.bean.TagEntity;
import com.fenneren.api.bean.eventbus.AddressBookChangeEvent;
import com.fenneren.api.bean.eventbus.SetTagForUserEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.FlowLayout;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.TagFlowLayout;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.CommonTagAdapter;
import com.fentetia.refrigeration.ui.contact.AddTagFromUserInfoActivity;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SetRemarkAndLabelActivity extends BaseActivity {

    TopBar mTopBar;
    EditText mContentEt;
    TagFlowLayout mTagLayout;

    /**
     * Stays null when the extra is missing or of another type; the tag listener and onViewClicked
     * check for that before starting the tag screen.
     */
    private GetContactsMemberInfoResponse.ContactsMemberInfo mMemberInfo;
    private CommonTagAdapter mCommonTagAdapter;
    /**
     * Assigned by every SetTagForUserEvent, even an empty one; while it is null or empty,
     * uploadData sends an empty tag id string.
     */
    private List<GetContactsTagResponse.ContactsTag> mNewTagDatas;

    TextView mNoTagLayout;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_set_remark_and_label );
        ButterKnife.bind( this );

        mTopBar.setTopBarClickListener( this );

        Serializable data = getIntent().getSerializableExtra( "data" );
        // A missing or wrongly typed extra shows a toast and stops here, before the adapter, tag
        // listener, bus registration and keyboard are set up.
        if (data==null || !(data instanceof GetContactsMemberInfoResponse.ContactsMemberInfo)) {
            ToastUtils.showToast("用户信息为空");
            return;
        }
        mMemberInfo = (GetContactsMemberInfoResponse.ContactsMemberInfo) data;
        mContentEt.setText( mMemberInfo.getNote_name() );
        List<TagEntity> tagEntities = mMemberInfo.getTag_arr();
        mCommonTagAdapter = new CommonTagAdapter();
        // Exactly one of the empty-state text and the tag layout is visible, depending on whether
        // the member has any tags.
        if (CommonUtils.notEmpty(tagEntities)) {
            mNoTagLayout.setVisibility(View.GONE);
            mTagLayout.setVisibility(View.VISIBLE);
            mCommonTagAdapter.addAll(tagEntities);
        } else {
            mNoTagLayout.setVisibility(View.VISIBLE);
            mTagLayout.setVisibility(View.GONE);
        }
        mTagLayout.setAdapter(mCommonTagAdapter);
        mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mMemberInfo == null) return false;
                Intent intent = new Intent(getContext(), AddTagFromUserInfoActivity.class);
                // The current member, including any tags replaced by an earlier event, is passed
                // on so the tag screen starts from the present selection.
                intent.putExtra("data", mMemberInfo);
                startActivity(intent);
                return false;
            }
        });

        // Registration is needed for onSetTagForUserEvent to receive the tag screen's result;
        // onDestroy unregisters.
        EventUtils.register(this);

        KeyboardUtils.showSoftInput( mContentEt );
    }

    @Subscribe
    public void onSetTagForUserEvent( SetTagForUserEvent event ) {
        mNewTagDatas = event.getTagDatas();
        if (CommonUtils.isEmpty(mNewTagDatas)) return;

        List<TagEntity> shownTags = convert(mNewTagDatas);
        mCommonTagAdapter.clearAndAddAll(shownTags);
        if (mMemberInfo != null) mMemberInfo.setTag_arr(shownTags);
        mNoTagLayout.setVisibility(View.GONE);
        mTagLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps input order and copies only each tag's id and name into a new TagEntity.
     */
    private List<TagEntity> convert(List<GetContactsTagResponse.ContactsTag> tagDatas) {
        List<TagEntity> list = new ArrayList<>(tagDatas.size());
        for (GetContactsTagResponse.ContactsTag item : tagDatas) {
            TagEntity tag = new TagEntity();
            tag.setTag_id(item.getId());
            tag.setTag_name(item.getName());
            list.add(tag);
        }
        return list;
    }

    @Override
    public void rightBtnClick () {
        super.rightBtnClick();
        uploadData();
    }

    private void uploadData () {
        // Trimming makes a whitespace-only note name count as empty, so it is refused with a toast
        // before any request.
        String noteName = mContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(noteName)) {
            ToastUtils.showToast( "请输入用户备注名" );
            return;
        }

        // Example: chosen tags with ids "3" and "7", both named, build "3,7," and end as "3,7". A
        // tag missing its id or name is skipped, and if none remain the string stays "".
        String tag_ids = "";
        if (CommonUtils.notEmpty(mNewTagDatas)) {
            StringBuilder ids = new StringBuilder();
            for (GetContactsTagResponse.ContactsTag item : mNewTagDatas) {
                if (!TextUtils.isEmpty(item.getId()) && !TextUtils.isEmpty(item.getName())) {
                    ids.append(item.getId()).append(",");
                }
            }
            // drop the trailing comma, if any id was appended
            tag_ids = ids.length() > 0 ? ids.substring(0, ids.length()-1) : "";
        }

        showLoadingDialog();
        HttpApiImpl.getApi().update_contacts_member(mMemberInfo.getId(), noteName, tag_ids, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError ( Request request, Exception e ) {
                // Network errors close the dialog and show a message.
                dismissLoadingDialog();
                ToastUtils.showToast( "保存失败，请检查网络" );
            }

            @Override
            public void onResponse ( BaseEntity response ) {
                dismissLoadingDialog();
                // HttpUtils.isRightData decides success. On success, listeners are told that the
                // address book changed and this screen closes. Otherwise the toast shows the
                // response and the edits stay on screen.
                if (HttpUtils.isRightData(response)) {
                    EventUtils.post(new AddressBookChangeEvent());
                    finish();
                } else {
                    ToastUtils.showToast( response );
                }
            }
        } );
    }

    /**
     * Called by the binder for the label row; like a tag tap, it does nothing when no member was
     * loaded.
     */
    public void onViewClicked() {
        if (mMemberInfo == null) return;
        Intent intent = new Intent(getContext(), AddTagFromUserInfoActivity.class);
        intent.putExtra("data", mMemberInfo);
        startActivity(intent);
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Unregisters from the event bus after the base teardown.
        EventUtils.unregister(this);
    }
}
