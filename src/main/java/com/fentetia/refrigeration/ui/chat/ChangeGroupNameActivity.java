/*
 * Renames a group. The gid and current name arrive as intent extras, and the name is shown for
 * editing. The top bar's right button sends the trimmed new name to update_group_info. On success
 * it posts GroupInfoChangeEvent and GroupNameChangeEvent through EventUtils and closes; on a bad
 * response it shows the response as a toast.
 */
package com.fentetia.refrigeration.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetSearchGroupListResponse;
import com.fenneren.api.bean.eventbus.GroupInfoChangeEvent;
import com.fenneren.api.bean.eventbus.GroupNameChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.squareup.okhttp.Request;

//修改群名称
public class ChangeGroupNameActivity extends BaseActivity {

    TopBar mTopBar;
    WithClearEditText mContentEt;
    private String mGid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_group_name);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        // mGid stays null if the extra is missing, and rightBtnClick then stops with a toast
        // before any request.
        mGid = getIntent().getStringExtra("gid");
        String groupName = getIntent().getStringExtra("group_name");
        mContentEt.setText(groupName);
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        if(TextUtils.isEmpty(mGid)){
            ToastUtils.showToast("群组id为空");
            return;
        }
        // Trimming here means a name of only spaces is rejected by the empty check below.
        String groupName = mContentEt.getText().toString().trim();
        if(TextUtils.isEmpty(groupName)){
            ToastUtils.showToast("群组名称不能为空");
            return;
        }
        showLoadingDialog();
        HttpApiImpl.getApi().update_group_info(mGid, groupName, "1", new OkHttpClientManager.ResultCallback<GetSearchGroupListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error only the dialog is dismissed, and the screen stays open with
                // the typed name.
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(GetSearchGroupListResponse response) {
                dismissLoadingDialog();
                if(HttpUtils.isRightData(response)){
                    // Events are posted only on valid data and before finish, so a failed rename
                    // sends no event.
                    EventUtils.post(new GroupInfoChangeEvent());
                    EventUtils.post(new GroupNameChangeEvent());
                    finish();
                }else{
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
