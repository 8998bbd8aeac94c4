/*
 * Lets the user pick one of two fixed roles and sends the choice as the type of an open_shop
 * request. onCreate fills the adapter with ids "1" and "2", and a tap on a row stores that
 * position in the adapter. The finish button's onClick checks that a row is chosen before it calls
 * updateShengXianRoleType. A valid reply opens MainActivity, refreshes user info and closes the
 * other screens. An error or an invalid reply re-enables the button.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.Get_member_role_list;
import com.fenneren.api.bean.OpenShopRequest;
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
public class SelectShengXianRoleActivity extends BaseActivity {
    /**
     * These are filled by the ViewBinder during ButterKnife.bind(this). The binder writes them
     * directly, so they cannot be private, and they are null before bind runs.
     */
    TopBar mTopBar;
    ListView mListView;
    TextView mFinish;

    /**
     * Holds both the rows and the chosen position. onClick and updateShengXianRoleType read the
     * choice back from it.
     */
    private SelectUserRoleAdapter mRoleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sheng_xian_role);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);

        mListView.setVisibility(View.VISIBLE);

        mRoleAdapter = new SelectUserRoleAdapter(this);
        mListView.setAdapter(mRoleAdapter);

        // The choices are fixed here, not fetched. Whichever is picked, its id ("1" or "2")
        // becomes the request type.
        List<Get_member_role_list.Role_listEntity> roleList = new ArrayList<>();
        roleList.add(new Get_member_role_list.Role_listEntity("1", "我是产地/厂商"));
        roleList.add(new Get_member_role_list.Role_listEntity("2", "我是批发经销商"));
        mRoleAdapter.clearAndAddAll(roleList);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only records the choice; nothing is sent until finish is pressed.
                mRoleAdapter.setSelectPosition(position);
            }
        });
    }

    /**
     * Bound to the finish button. With no row chosen, it shows a toast and sends nothing.
     */
    public void onClick() {
        Get_member_role_list.Role_listEntity selectData = mRoleAdapter.getSelectData();
        if (selectData == null) {
            ToastUtils.showToast("请选择您的角色");
            return;
        }
        // The button stays unclickable while the request runs. Only a failure re-enables it,
        // because on success the screen is left.
        showLoadingDialog();
        mFinish.setClickable(false);
        updateShengXianRoleType();
    }

    private void updateShengXianRoleType() {
        // If nothing is selected, this falls back to the first row, whose id is "1".
        Get_member_role_list.Role_listEntity data = mRoleAdapter.getSelectData();
        if (data == null) {
            data = mRoleAdapter.getData(0);
        }
        OpenShopRequest request = new OpenShopRequest();
        request.setType(data.getId());

        HttpApiImpl.getApi().open_shop(request, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // A null mFinish means the views were unbound, so the callback stops before it
                // touches them.
                if (mFinish == null)
                    return;
                dismissLoadingDialog();
                mFinish.setClickable(true);
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (mFinish == null)
                    return;
                dismissLoadingDialog();
                // isRightData decides success. On failure the server's message is shown and the
                // button is re-enabled so the user can try again.
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("注册成功");
                } else {
                    ToastUtils.showToast(response);
                    mFinish.setClickable(true);
                    return;
                }
                // This runs only on a successful reply. The pop is told to keep
                // MainActivity, so MainActivity is started before it.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Refreshes the user info after the role has been submitted.
                UserUtils.refreshUserInfo();
                CustomActivityManager.getScreenManager().popAllActivityExceptOne(MainActivity.class);
            }
        });

    }

}
