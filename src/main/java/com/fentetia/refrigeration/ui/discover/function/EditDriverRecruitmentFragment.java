/*
 * Lets a user edit an existing driver recruitment posting and send the changes back. When the view
 * is created it asks the member profile API for contact details and, if an "id" argument is
 * present, loads the posting; both answers arrive asynchronously and can fill the same contact
 * fields. A single EditRecruitRequest collects the state: setData seeds it from the loaded
 * posting, the picker dialogs overwrite region, length and salary ids, and submit copies the
 * free-text fields in before sending it. A successful update posts a DriverRecruitmentEvent and
 * closes the host activity.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.EditRecruitRequest;
import com.fenneren.api.bean.RecruitEntity;
import com.fenneren.api.bean.RecruitInfoEntity;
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

/**
 * | 编辑司机招聘
 */
public class EditDriverRecruitmentFragment extends BaseFragment {
    WithClearEditText mTitle;
    TextView mWorkArea;
    TextView mCarLength;
    TextView mSalary;
    EditText mBackup;
    WithClearEditText mMasterName;
    WithClearEditText mMasterPhone;
    /**
     * Holds every value that submit sends; fields not touched by setData or a picker keep whatever
     * a new EditRecruitRequest starts with, including id when no posting was loaded.
     */
    private EditRecruitRequest mEditRecruitRequest = new EditRecruitRequest();
    /**
     * Only the profile callback reads this flag; if the profile answer lands first, setData still
     * overwrites its name and phone, so the posting wins in either order.
     */
    private boolean mInfoLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_driver_recruitment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Prefills contact name and phone from the current member's profile. This request runs
        // alongside get_recruit_info, and its contact fields are skipped once the posting details
        // have been applied.
        HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                if (mMasterName == null) return;
            }

            @Override
            public void onResponse(UserInfo response) {
                // mMasterName is null once onDestroyView has unbound the views, so this guards
                // against writing into a torn-down layout.
                if (mMasterName == null || mInfoLoaded) {
                    return;
                }
                // Status 1 is the success code that every callback here checks; any other value
                // leaves the contact fields unchanged without a message.
                if (response.getStatus() == 1) {
                    mMasterPhone.setText(response.getMobile());
                    mMasterName.setText(response.getName());
                }
            }
        });

        // Without arguments no posting is loaded and no loading dialog is shown, so the form
        // starts empty apart from the profile contact data.
        if (getArguments() != null) {
            String id = getArguments().getString("id");
            showLoadingDialog();
            HttpApiImpl.getApi().get_recruit_info(id, new OkHttpClientManager.ResultCallback<RecruitInfoEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    dismiss();
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(RecruitInfoEntity response) {
                    // dismiss runs before the view check so the loading dialog closes even if the
                    // views were unbound while waiting; in that case the null mTitle drops the
                    // response.
                    dismiss();
                    if (mTitle == null) {
                        return;
                    }
                    if (response.getStatus() == 1) {
                        setData(response.getInfo());
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            });
        }
    }

    /**
     * Fills both the visible form and the request from a loaded posting, so submitting without
     * changes sends back the same ids and text.
     */
    private void setData(RecruitEntity data) {
        mTitle.setText(data.getTitle());
        // Province and city names are joined with no separator, e.g. "A" and "B" give "AB".
        mWorkArea.setText(data.getProvince_name() + data.getCity_name());
        // The meter unit is appended, so a length name "9.6" displays as "9.6米"; the car-length
        // picker later sets the bare name without this suffix.
        mCarLength.setText(data.getLength_name() + "米");
        mSalary.setText(data.getSalary_name());
        mBackup.setText(data.getRemark());
        mMasterName.setText(data.getLinkman());
        mMasterPhone.setText(data.getMobile());

        mEditRecruitRequest.id = data.getId();
        mEditRecruitRequest.title = data.getTitle();
        // province_name and city_name are not set here; only the region picker fills them.
        mEditRecruitRequest.province_id = data.getProvince_id();
        mEditRecruitRequest.city_id = data.getCity_id();
        mEditRecruitRequest.length_id = data.getLength_id();
        mEditRecruitRequest.salary_id = data.getSalary_id();
        mEditRecruitRequest.mobile = data.getMobile();
        mEditRecruitRequest.linkman = data.getLinkman();
        mEditRecruitRequest.remark = data.getRemark();
        mInfoLoaded = true;
    }

    public void onViewClicked(View view) {
        // Hides the soft keyboard on every bound click, submit included, before dispatching on the
        // view id.
        KeyboardUtils.hideKeyboard(getActivity());
        switch (view.getId()) {
            case R.id.work_area://工作区域
                SelectCityDialog selectCityDialog = new SelectCityDialog(getActivity());
                selectCityDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
                    @Override
                    public void onResponse(SelectAddressEntity response) {
                        // Each part is updated only when the picker returns it, so a result with
                        // no city keeps the previous city id and name in the request.
                        if (response.getProvince() != null) {
                            mEditRecruitRequest.province_id = response.getProvince().getId();
                            mEditRecruitRequest.province_name = response.getProvince().getName();
                        }
                        if (response.getCity() != null) {
                            mEditRecruitRequest.city_id = response.getCity().getId();
                            mEditRecruitRequest.city_name = response.getCity().getName();
                        }
                        mWorkArea.setText(mEditRecruitRequest.province_name + mEditRecruitRequest.city_name);
                    }
                });
                selectCityDialog.show();
                break;
            case R.id.car_length://汽车长度
                SelectCarLengthDialog selectCarLengthDialog = new SelectCarLengthDialog(getActivity());
                selectCarLengthDialog.setDialogCallback(new CommonDialogCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void onResponse(CommonIdAndNameEntity response) {
                        // String concatenation turns the picker id into text for length_id, e.g. 3
                        // becomes "3", while salary_id below takes the id unchanged.
                        mEditRecruitRequest.length_id = response.getId() + "";
                        mCarLength.setText(response.getName());
                    }
                });
                selectCarLengthDialog.show();
                break;
            case R.id.salary://薪资
                SalaryListDialog salaryListDialog = new SalaryListDialog(getActivity());
                salaryListDialog.setDialogCallback(new CommonDialogCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void onResponse(CommonIdAndNameEntity response) {
                        mEditRecruitRequest.salary_id = response.getId();
                        mSalary.setText(response.getName());

                    }
                });
                salaryListDialog.show();
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    /**
     * 提交招聘信息
     */
    private void submit() {
        // The free-text fields are read only now, at submit time, so edits typed after loading are
        // picked up without any text listeners.
        mEditRecruitRequest.title = mTitle.getText().toString();
        mEditRecruitRequest.remark = mBackup.getText().toString();
        mEditRecruitRequest.linkman = mMasterName.getText().toString();
        mEditRecruitRequest.mobile = mMasterPhone.getText().toString();

        // showDialog is paired with a dismiss in both callbacks, so the dialog closes whether the
        // request fails or returns.
        showDialog();
        HttpApiImpl.getApi().update_recruit(mEditRecruitRequest, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismiss();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismiss();
                if (response.getStatus() == 1) {
                    ToastUtils.showToast("编辑成功");
                    // Broadcasts the change through EventUtils before closing, so subscribers
                    // receive it even though this screen ends.
                    EventUtils.post(new DriverRecruitmentEvent());
                    // getActivity is null once the fragment is detached, so a late success skips
                    // finishing.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
