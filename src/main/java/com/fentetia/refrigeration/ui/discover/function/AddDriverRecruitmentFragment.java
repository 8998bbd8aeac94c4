/*
 * Builds a driver recruitment post from a form and sends it to the server. When the view is
 * created it fetches the user info and prefills the contact name and phone. Picker dialogs for
 * work area, car length and salary each write their choice into one shared request object and show
 * its label. Submit copies the text fields into that same request, checks in a fixed order that
 * each field is filled, and on success posts DriverRecruitmentEvent and finishes the host
 * activity. The request lives as long as the fragment, so earlier picks stay in it until a later
 * pick replaces them.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddRecruitRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.SelectAddressEntity;
import com.fentetia.refrigeration.dialog.SelectCarLengthDialog;
import com.fentetia.refrigeration.dialog.SelectCityDialog;
import com.fentetia.refrigeration.ui.discover.function.dialog.SalaryListDialog;
import com.squareup.okhttp.Request;

public class AddDriverRecruitmentFragment extends BaseFragment {
    /**
     * These fields are set by the view binder in onCreateView and set back to null in
     * onDestroyView; the callbacks test mMasterName for null to tell that the views are gone.
     */
    WithClearEditText mTitle;
    TextView mWorkArea;
    TextView mCarLength;
    TextView mSalary;
    EditText mBackup;
    WithClearEditText mMasterName;
    WithClearEditText mMasterPhone;

    /**
     * Shared by the three picker callbacks and submit; nothing in this class resets it, so ids
     * chosen earlier are sent again on a later submit unless a new pick replaces them.
     */
    private AddRecruitRequest mAddRecruitRequest = new AddRecruitRequest();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_driver_recruitment, container, false);
        // Binding has to happen before the view is returned, because onViewCreated and the click
        // handling read the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks member_index for the user info; when its status is 1, the mobile and name are
        // copied into the contact fields, and the user can still edit them before submitting.
        HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                // The null check covers a reply that arrives after onDestroyView has unbound the
                // views; on error the contact fields simply stay empty for the user to fill.
                if (mMasterName == null) return;
            }

            @Override
            public void onResponse(UserInfo userInfo) {
                if (mMasterName == null) return;
                if (userInfo.getStatus() == 1){
                    mMasterPhone.setText(userInfo.getMobile());
                    mMasterName.setText(userInfo.getName());
                }
            }
        });
    }

    public void onViewClicked(View view) {
        // Hides the soft keyboard before any dialog opens or submit runs.
        KeyboardUtils.hideKeyboard(getActivity());
        switch (view.getId()) {
            case R.id.work_area:
                SelectCityDialog selectCityDialog = new SelectCityDialog(getActivity());
                selectCityDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
                    @Override
                    public void onResponse(SelectAddressEntity addressEntity) {
                        // Province and city are copied only when present, so a missing part keeps
                        // the value from an earlier pick. The label joins the two names with no
                        // separator, so "A" and "B" show as "AB", and a name that is still null is
                        // formatted as the text null.
                        if (addressEntity.getProvince() != null) {
                            mAddRecruitRequest.province_id = addressEntity.getProvince().getId();
                            mAddRecruitRequest.province_name = addressEntity.getProvince().getName();
                        }

                        if (addressEntity.getCity() != null) {
                            mAddRecruitRequest.city_id = addressEntity.getCity().getId();
                            mAddRecruitRequest.city_name = addressEntity.getCity().getName();
                        }
                        mWorkArea.setText(String.format("%s%s", mAddRecruitRequest.province_name, mAddRecruitRequest.city_name));
                    }
                });
                selectCityDialog.show();
                break;
            case R.id.car_length:
                SelectCarLengthDialog selectCarLengthDialog = new SelectCarLengthDialog(getActivity());
                selectCarLengthDialog.setDialogCallback(new CommonDialogCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void onResponse(CommonIdAndNameEntity commonIdAndNameEntity) {
                        // The id is turned into a String by concatenation, so id 5 is stored as
                        // "5", which the empty check in submit can then test.
                        mAddRecruitRequest.length_id = commonIdAndNameEntity.getId() + "";
                        mCarLength.setText(commonIdAndNameEntity.getName());
                    }
                });
                selectCarLengthDialog.show();
                break;
            case R.id.salary:
                SalaryListDialog dialog = new SalaryListDialog(getActivity());
                dialog.setDialogCallback(new CommonDialogCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void onResponse(CommonIdAndNameEntity response) {
                        // The salary id is stored exactly as getId returns it, and submit checks
                        // it with the same empty test.
                        mAddRecruitRequest.salary_id = response.getId();
                        mSalary.setText(response.getName());
                    }
                });
                dialog.show();
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    /**
     * Copies the four text fields into the request, then validates them in form order: title, work
     * area, car length, salary, remark, contact and phone. The first empty one shows its label in
     * an error toast and stops the submit, so only one error appears at a time and the remark is
     * required too.
     */
    private void submit() {
        mAddRecruitRequest.title = mTitle.getText().toString();
        mAddRecruitRequest.remark = mBackup.getText().toString();
        mAddRecruitRequest.linkman = mMasterName.getText().toString();
        mAddRecruitRequest.mobile = mMasterPhone.getText().toString();

        if (TextUtils.isEmpty(mAddRecruitRequest.title)) {
            ToastUtils.showEmptyError("标题");
            return;
        }
        // The work area is checked only through province_id, so a pick that has a province but no
        // city still passes.
        if (TextUtils.isEmpty(mAddRecruitRequest.province_id)) {
            ToastUtils.showEmptyError("工作地区");
            return;
        }
        if (TextUtils.isEmpty(mAddRecruitRequest.length_id)) {
            ToastUtils.showEmptyError("车长");
            return;
        }
        if (TextUtils.isEmpty(mAddRecruitRequest.salary_id)) {
            ToastUtils.showEmptyError("薪资");
            return;
        }
        if (TextUtils.isEmpty(mAddRecruitRequest.remark)) {
            ToastUtils.showEmptyError("备注");
            return;
        }
        if (TextUtils.isEmpty(mAddRecruitRequest.linkman)) {
            ToastUtils.showEmptyError("联系人");
            return;
        }
        if (TextUtils.isEmpty(mAddRecruitRequest.mobile)) {
            ToastUtils.showEmptyError("联系人电话");
            return;
        }
        // The loading dialog opens only after every check passes; both callbacks call dismiss, so
        // it closes on either outcome.
        showLoadingDialog();
        HttpApiImpl.getApi().add_recruit(mAddRecruitRequest, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismiss();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity baseEntity) {
                dismiss();
                // Status 1 counts as success; any other status passes the entity to showToast and
                // leaves the form open, so the user can try again.
                if (baseEntity.getStatus() == 1){
                    ToastUtils.showToast("发布成功");
                    // The event is posted before the activity finishes; getActivity can be null if
                    // the fragment was detached while the request was running.
                    EventUtils.post(new DriverRecruitmentEvent());
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }else{
                    ToastUtils.showToast(baseEntity);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields back to null, which is what the null checks in the member_index
        // callbacks rely on.
        ButterKnife.unbind(this);
    }
}
