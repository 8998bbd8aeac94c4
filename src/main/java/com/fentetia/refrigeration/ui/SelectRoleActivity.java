/*
 * Shows a fixed list of three roles and, after the user picks one and taps finish, sends it to the
 * server with update_user_guide. On success the app opens MainActivity, refreshes the user's info
 * and closes every other activity except MainActivity. On failure it shows the server response as
 * a toast and stays on this screen.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.Get_member_role_list;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SelectUserRoleAdapter;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择角色
 */

public class SelectRoleActivity extends BaseActivity {
    TopBar mTopBar;
    ListView mListView;

    TextView mFinish;

    private SelectUserRoleAdapter mRoleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_role);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        mListView.setVisibility(View.VISIBLE);
        mRoleAdapter = new SelectUserRoleAdapter(this);
        mListView.setAdapter(mRoleAdapter);
        // Role ids and labels are fixed in code, and clearAndAddAll replaces anything the adapter
        // already held.
        List<Get_member_role_list.Role_listEntity> list = new ArrayList<>();
        list.add(new Get_member_role_list.Role_listEntity("3","我是货主"));
        list.add(new Get_member_role_list.Role_listEntity("1","我是车主/司机"));
        list.add(new Get_member_role_list.Role_listEntity("6","我为车辆服务"));
        mRoleAdapter.clearAndAddAll(list);
    }

    public void onClick(){
        // Without a selection, a toast asks for a role and no request is sent.
        final Get_member_role_list.Role_listEntity selectData = mRoleAdapter.getSelectData();
        if(selectData == null){
            ToastUtils.showToast("请选择您的角色");
            return;
        }
        showLoadingDialog();
        // The finish view stays non-clickable while the request runs and is re-enabled in both
        // callbacks, so this view cannot start a second update until the first one ends.
        mFinish.setClickable(false);
        HttpApiImpl.getApi().update_user_guide(selectData.getId(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                mFinish.setClickable(true);
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                mFinish.setClickable(true);
                setData(response,selectData);
            }
        });

    }

    private void setData(BaseEntity response, Get_member_role_list.Role_listEntity selectData) {
        // Only a valid response leaves this screen; otherwise the user stays here and can tap
        // finish again.
        if(HttpUtils.isRightData(response)){
            startActivity(new Intent(this, MainActivity.class));
            //重新获取用户信息
            UserUtils.refreshUserInfo();
            CustomActivityManager.getScreenManager().popAllActivityExceptOne(MainActivity.class);
        }else{
            ToastUtils.showToast(response);
        }
    }
}
