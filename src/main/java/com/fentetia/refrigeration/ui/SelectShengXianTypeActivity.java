/*
 * Offers the same two fixed role rows as the role screen, but after the open_shop request returns
 * it closes itself instead of opening MainActivity. A tap on a row stores that position in the
 * adapter. onClick requires a choice, disables finish and calls updateShengXianRoleType, which
 * sends the chosen id as the type. Any reply is toasted, the index and user info are refreshed,
 * and the screen finishes. Only a network error re-enables the button.
 */
package com.fentetia.refrigeration.ui;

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
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SelectUserRoleAdapter;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class SelectShengXianTypeActivity extends BaseActivity {
    TopBar mTopBar;
    ListView mListView;
    TextView mFinish;

    /**
     * Holds the two rows and the chosen position. Both onClick and updateShengXianRoleType read
     * the selection from it.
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

        // The ids "1" and "2" are the only values the request type can take on this screen.
        List<Get_member_role_list.Role_listEntity> roleList = new ArrayList<>();
        roleList.add(new Get_member_role_list.Role_listEntity("1", "我是产地/厂商"));
        roleList.add(new Get_member_role_list.Role_listEntity("2", "我是批发经销商"));
        mRoleAdapter.clearAndAddAll(roleList);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                mRoleAdapter.setSelectPosition(position);
            }
        });
    }

    public void onClick() {
        Get_member_role_list.Role_listEntity selectData = mRoleAdapter.getSelectData();
        if (selectData == null) {
            ToastUtils.showToast("请选择您的角色");
            return;
        }
        showLoadingDialog();
        // The button stays disabled after a reply because the screen finishes. Only onError turns
        // it back on.
        mFinish.setClickable(false);
        updateShengXianRoleType();
    }

    private void updateShengXianRoleType() {
        // With no selection this uses row 0, whose id is "1".
        Get_member_role_list.Role_listEntity data = mRoleAdapter.getSelectData();
        if (data == null) {
            data = mRoleAdapter.getData(0);
        }
        OpenShopRequest request = new OpenShopRequest();
        request.setType(data.getId());
        showLoadingDialog();
        HttpApiImpl.getApi().open_shop(request, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // Returns early once the views are unbound, so a late reply does not touch a
                // cleared field.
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
                // This runs for any parsed reply. Its message is shown, both refreshes run, and
                // the screen closes whether or not the reply means success.
                ToastUtils.showToast(response);
                UserUtils.refreshIndex();
                UserUtils.refreshUserInfo();
                // Closing this screen returns to whichever screen opened it.
                finish();
            }
        });

    }
}
