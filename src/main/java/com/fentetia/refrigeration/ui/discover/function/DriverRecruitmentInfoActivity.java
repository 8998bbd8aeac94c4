/*
 * Loads one recruitment post by the id passed in the intent, fills the detail views with it and
 * lets the dial button call the post's mobile number. onCreate starts the request. The response
 * callback stores the post in mEntity and calls setData, so mEntity stays null until a load
 * succeeds.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.RecruitEntity;
import com.fenneren.api.bean.RecruitInfoEntity;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.Utils;
import com.squareup.okhttp.Request;

public class DriverRecruitmentInfoActivity extends BaseActivity implements TopBar.TopBarClickListener {

    TopBar mTopBar;
    TextView mTitle;
    TextView mSalary;
    TextView mTime;
    TextView mWorkArea;
    TextView mCarLength;
    TextView mBackup;
    TextView mMasterName;
    TextView mMasterPhone;
    /**
     * Stays null until a response with status 1 arrives. onViewClicked relies on this to do
     * nothing before loading finishes.
     */
    private RecruitEntity mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_recruitment_info_layout);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        // The id is read as a String under the key "id" and passed to the request as it is,
        // including when it is null.
        String id = getIntent().getStringExtra("id");
        showLoadingDialog();
        HttpApiImpl.getApi().get_recruit_info(id, new OkHttpClientManager.ResultCallback<RecruitInfoEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // After onDestroy unbinds, mTopBar is null, so a late callback returns without
                // touching the views or the dialog.
                if (mTopBar == null) return;
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(RecruitInfoEntity response) {
                if (mTopBar == null) return;
                dismissLoadingDialog();
                // Status 1 is the only value treated as success. Any other status shows a toast
                // and leaves the views unfilled.
                if (response.getStatus() == 1) {
                    mEntity = response.getInfo();
                    setData();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * Requires mEntity to be set; it is called only from the success branch above.
     */
    private void setData() {
        mTitle.setText(mEntity.getTitle());
        mSalary.setText(mEntity.getSalary_name());
        mTime.setText(mEntity.getAddtime());
        mWorkArea.setText(mEntity.getProvince_name() + mEntity.getCity_name());
        // The length name gets a fixed unit suffix, and the work area above joins province and
        // city with no separator.
        mCarLength.setText(mEntity.getLength_name() + "米");
        mBackup.setText(mEntity.getRemark());
        mMasterName.setText(mEntity.getLinkman());
        mMasterPhone.setText(mEntity.getMobile());
    }

    @Override
    public void leftBtnClick() {
        finish();
    }

    @Override
    public void rightBtnClick() {
    }

    public void onViewClicked() {
        // Before a successful load there is no number to dial, so the click is ignored.
        if (mEntity != null) {
            Utils.dial(mEntity.getMobile());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
