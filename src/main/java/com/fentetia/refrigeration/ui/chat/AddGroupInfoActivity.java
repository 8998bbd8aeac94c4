/*
 * Collects a group name and notice, then creates a group on the server with the members already
 * gathered in SelectContactMemberEvent's shared map. The top bar's right button starts the
 * request. On success, the new group's id is passed with the user's uid to
 * UserUtils.createGroupToGroupChat and the screen closes. The shared member map is cleared in
 * onDestroy, so it must be filled before this screen opens, and it is emptied however the screen
 * ends.
 */
package com.fentetia.refrigeration.ui.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddGroupResponse;
import com.fenneren.api.bean.ContactsMember;
import com.fenneren.api.bean.eventbus.SelectContactMemberEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.SimpleTextWatcher;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.Map;

public class AddGroupInfoActivity extends BaseActivity {

    TopBar mTopBar;
    WithClearEditText mNameContentEt;
    EditText mNoticeContentEt;
    TextView mNoticeCountTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group_info);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        // After each edit the counter shows the notice length over 200; for example, 12 characters
        // gives "12/200". The watcher only displays the count and does not cut the text.
        mNoticeContentEt.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                int length = mNoticeContentEt.getText().toString().length();
                mNoticeCountTv.setText(length+"/200");
            }
        });
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        // The name is checked untrimmed: empty text stops here with a toast, while text of only
        // spaces goes through.
        String groupName = mNameContentEt.getText().toString();
        if(TextUtils.isEmpty(groupName)){
            ToastUtils.showToast("请输入群聊名称");
            return;
        }
        String groupNotice = mNoticeContentEt.getText().toString();
        Map<String, ContactsMember> selectContactMemberMap = SelectContactMemberEvent.getSelectContactMemberMap();
        showLoadingDialog();
        // getUidList builds one uid string from the selected members' values. The map is only read
        // here, not cleared.
        String uidList = AppCommonUtils.getUidList(selectContactMemberMap.values());
        HttpApiImpl.getApi().add_group(groupName, groupNotice, uidList, new OkHttpClientManager.ResultCallback<AddGroupResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // On error the dialog goes away and a toast is shown; the entered name and notice
                // stay for another try.
                dismissLoadingDialog();
                ToastUtils.showToast("创建群聊失败");
            }

            @Override
            public void onResponse(AddGroupResponse response) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    UserUtils.createGroupToGroupChat(UserUtils.getCacheUserInfo().getUid(), response.getEasemob_gid());
                    finish();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing after super.onDestroy empties the shared selection, so the next group starts
        // with no members.
        SelectContactMemberEvent.getSelectContactMemberMap().clear();
        ButterKnife.unbind(this);
    }

}
