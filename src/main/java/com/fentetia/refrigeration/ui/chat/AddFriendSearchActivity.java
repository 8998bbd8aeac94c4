/*
 * Lets the user type a phone number, look it up as a member on the server, and then either open
 * that member's profile or show a no-data layout. Two share layouts send an invitation built from
 * cached index data. The search action trims the input, checks it as a phone number, stores it in
 * mSearchContent, and only then calls loadData, which reads that field. On a valid response
 * resolveData checks login and auth before starting the next screen from the activity reported as
 * current.
 */
package com.fentetia.refrigeration.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseIndexEntity;
import com.fenneren.api.bean.GetMemberInfo;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.EditTextSearchUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.RegexValidateUtil;
import com.fenneren.thirdpartlibrary.common.utils.ShareUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.SelectAuthTypeActivity;
import com.fentetia.refrigeration.ui.UserInfoOtherActivity;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

public class AddFriendSearchActivity extends BaseActivity {

    LinearLayout mWeChatShareLayout;
    LinearLayout mWeChatFriendShareLayout;
    LinearLayout mNoDataLayout;
    WithClearEditText mContentEt;
    /**
     * Set only by the search listener just before loadData runs, and loadData sends whatever it
     * holds.
     */
    private String mSearchContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend_search);
        ButterKnife.bind(this);
        //回车搜索
        EditTextSearchUtils.setActionSearch(mContentEt,new EditTextSearchUtils.SearchListener(){
            @Override
            public void onSearch(EditText editText) {
                // Trimming comes first, so a number typed with surrounding spaces still passes the
                // phone check.
                mSearchContent = editText.getText().toString().trim();
               if(RegexValidateUtil.isRightPhoneNumber(mSearchContent)){
                   loadData();
               }else{
                   ToastUtils.showToast("请输入正确的手机号");
               }
            }
        });
        //清除搜索
        mContentEt.setClearTextListener(new WithClearEditText.ClearTextListener() {
            @Override
            public void onClear(WithClearEditText withClearEditText) {
                mNoDataLayout.setVisibility(View.GONE);
            }
        });
        setBackFinishId(R.id.back_to_finish);
        // The keyboard opens right away because the search box is the screen's only input.
        KeyboardUtils.showSoftInput(mContentEt);
    }

    protected void loadData() {
        showLoadingDialog();
        HttpApiImpl.getApi().get_member_info(mSearchContent, new OkHttpClientManager.ResultCallback<GetMemberInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                // The callback returns at once when mContentEt is null, before any dialog or view
                // call.
                if(mContentEt==null) return;
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(GetMemberInfo response) {
                if(mContentEt==null) return;
                dismissLoadingDialog();
                if(response==null) return;
                // Valid data goes to resolveData. Otherwise a status of -2 shows mNoDataLayout,
                // and any other status is handed to the toast helper.
                if (HttpUtils.isRightData(response)) {
                    resolveData(response);
                }  else {
                    if(response.getStatus()==-2){
                        mNoDataLayout.setVisibility(View.VISIBLE);
                    }else{
                        ToastUtils.showToast(response);
                    }

                }
            }
        });
    }

    private void resolveData(GetMemberInfo response) {
        if(!UserUtils.checkLogin()) return;
        // The next screen is started from the activity that CustomActivityManager reports as
        // current, not directly from this one.
        final Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        // If checkLogin returns false, nothing opens. A logged-in user without auth is sent to
        // SelectAuthTypeActivity and this screen stays open. With auth, the found uid opens
        // UserInfoOtherActivity and this screen finishes.
        if(!UserUtils.isAuth()){
            activity.startActivity(new Intent(activity, SelectAuthTypeActivity.class));
        }else{
            Intent intent = new Intent(activity, UserInfoOtherActivity.class);
            intent.putExtra("uid", response.getUid());
            activity.startActivity(intent);
            finish();
        }
    }

    public void onViewClicked(View view) {
        // Title and text are read from AppCache on each click, so a share uses the invitation
        // cached at that moment. The second layout shares getInvitation_sms_friend instead of
        // title and text.
        BaseIndexEntity baseIndexEntity = AppCache.getIndexEntity();
        String title = baseIndexEntity.getInvitation_sms_title();
        String des = baseIndexEntity.getInvitation_sms_content();
        switch (view.getId()) {
            case R.id.we_chat_share_layout:
                ToastUtils.showToast("正在打开微信");
                ShareUtils.shareByWx(title, des);
                break;
            case R.id.we_chat_friend_share_layout:
                ToastUtils.showToast("正在打开微信朋友圈");
                ShareUtils.shareWebByWXCircle(baseIndexEntity.getInvitation_sms_friend());
                break;
        }
    }

    @Override
    protected int setStatusColor() {
        return Color.BLACK;
    }
}
