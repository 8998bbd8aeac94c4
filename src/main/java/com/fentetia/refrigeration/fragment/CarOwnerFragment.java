/*
 * A form for registering as a car owner: it collects a real name, a plate number, vehicle length
 * and type, and up to four photos, then submits them as one AddCarOwnerRequest. Tapping an image
 * view records which slot is being filled in requestCode and opens the image selector. The chosen
 * image returns as a SelectImageEvent, and onSelectImageEvent stores the first file in the request
 * field for that slot. Length and type come from a dialog callback. staticSubmit checks the inputs
 * in a fixed order and stops at the first missing one with a toast. If all are present it posts
 * the request, and on success it refreshes the cached index and user info and closes.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddCarOwnerRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.CarLengthAndTypeEntity;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.SelectCarLengthAndCarTypeDialog;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.bean.SelectImageEvent;

import org.greenrobot.eventbus.Subscribe;

public class CarOwnerFragment extends BaseFragment {

    TextView staticSubmit;
    EditText mNameEt;

    TextView mAuthIntroTv;

    TextView mCarLengthTv;

    ImageView mJiaShiZhengIv;
    ImageView mXingShiZhengIv;
    ImageView mShenFenZhengIv;
    EditText mCarNumberEt;
    ImageView mUserHeadIv;


    /**
     * Accumulates input across clicks, dialog results and bus events; it is created once per
     * fragment instance, and onDestroyView does not reset it.
     */
    private AddCarOwnerRequest mCarOwnerRequest = new AddCarOwnerRequest();

    /**
     * Slot codes for requestCode. The default 0 matches none of them, so an image event that
     * arrives before any image view is tapped is ignored by the switch.
     */
    public static final int JIA_SHI_ZHENG = 1;
    public static final int XING_SHI_ZHENG = 2;
    public static final int SHEN_FEN_ZHNEG = 3;
    public static final int TOU_XIANG = 4;


    /**
     * Holds the slot of the last tapped image view; it is kept in a field rather than passed
     * through the Intent, so whichever slot was tapped last receives the next event.
     */
    private int requestCode;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_car_owner, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtils.register(this);
        init();
    }


    private void init() {
        // The cache may be null; each value then falls back separately to its default.
        UserInfo userInfo = UserUtils.getCacheUserInfo();
        // Used when the cache has no service_tel; it is both shown through the span helper and
        // passed to Utils.dial.
        String serviceTel = "add_pass_place";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getService_tel())) {
            serviceTel = userInfo.getService_tel();
        }
        String authIntro;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAuth_intro())) {
            authIntro = userInfo.getAuth_intro();
        } else {
            authIntro = getResources().getString(R.string.car_certification_tips);
        }
        // serviceTel is reassigned above, so it is not effectively final; the anonymous listener
        // needs this final copy.
        final String extensionTarget = serviceTel;
        SpannableString spannableAndClickString = SpannableStringUtils.getSpannableAndClickString(serviceTel, authIntro, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.dial(extensionTarget);
            }
        });
        mAuthIntroTv.setText(spannableAndClickString);
        // LinkMovementMethod is required for clickable spans in a TextView to receive taps;
        // without it the dial listener never fires.
        mAuthIntroTv.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public void onViewClicked(final View view) {
        // Runs before every branch, so the soft keyboard closes on any of the six clicks.
        KeyboardUtils.hideKeyboard();
        switch (view.getId()) {
            case R.id.static_submit:
                staticSubmit();
                break;
            case R.id.user_head_iv:
                // requestCode must be set before the selector starts, because the reply is routed
                // only by this field.
                requestCode = TOU_XIANG;
                startActivity(new Intent(getContext(), MultiImageSelectorActivity.class)
                        .putExtra("select_count_mode", 0));
                break;
            case R.id.jia_shi_zheng_iv:
                requestCode = JIA_SHI_ZHENG;
                startActivity(new Intent(getContext(), MultiImageSelectorActivity.class)
                        .putExtra("select_count_mode", 0));
                break;
            case R.id.xing_shi_zheng_iv:
                requestCode = XING_SHI_ZHENG;
                startActivity(new Intent(getContext(), MultiImageSelectorActivity.class)
                        .putExtra("select_count_mode", 0));
                break;
            case R.id.shen_fen_zheng_iv:
                requestCode = SHEN_FEN_ZHNEG;
                startActivity(new Intent(getContext(), MultiImageSelectorActivity.class)
                        .putExtra("select_count_mode", 0));
                break;
            case R.id.car_length_layout:
                SelectCarLengthAndCarTypeDialog dialog = new SelectCarLengthAndCarTypeDialog(getActivity());
                dialog.setDialogCallback(new CommonDialogCallback<CarLengthAndTypeEntity>() {
                    @Override
                    public void onResponse(CarLengthAndTypeEntity data) {
                        CommonIdAndNameEntity length = data.getLength();
                        CommonIdAndNameEntity type = data.getType();
                        // Ids are turned into strings by concatenation; e.g. id 5 becomes "5", and
                        // that non-empty string is what staticSubmit later checks.
                        mCarOwnerRequest.vehicle_length = "" + length.getId();
                        mCarOwnerRequest.vehicle_type = "" + type.getId();
                        // Shows both names separated by a space; e.g. "A" and "B" display as "A
                        // B".
                        mCarLengthTv.setText(String.format("%s %s", length.getName(), type.getName()));
                    }
                });
                dialog.show();
                break;
        }

    }

 
    /**
     * The order of checks is name, driver_licence, driving_license, identity_card, plate number,
     * length, then type. user_head is not checked, so a request can go out without it.
     */
    public void staticSubmit() {
        String name = mNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入真实名字");
            return;
        }
        // truename is stored even when a later check fails, and it stays in the request for the
        // next attempt.
        mCarOwnerRequest.truename = name;

        if (mCarOwnerRequest.driver_licence == null) {
            ToastUtils.showToast("驾驶证不能为空");
            return;
        }

        if (mCarOwnerRequest.driving_license == null) {
            ToastUtils.showToast("行驶证不能为空");
            return;
        }

        if (mCarOwnerRequest.identity_card == null) {
            ToastUtils.showToast("身份证不能为空");
            return;
        }

        String carNumber = mCarNumberEt.getText().toString().trim();
        if (TextUtils.isEmpty(carNumber)) {
            ToastUtils.showEmptyError("车牌号码");
            return;
        }
        mCarOwnerRequest.plate_number = carNumber;

        if (TextUtils.isEmpty(mCarOwnerRequest.vehicle_length)) {
            ToastUtils.showEmptyError("车长");
            return;
        }

        if (TextUtils.isEmpty(mCarOwnerRequest.vehicle_type)) {
            ToastUtils.showEmptyError("车型");
            return;
        }

        // The loading dialog appears only once every check has passed.
        showLoadingDialog();
        HttpApiImpl.getApi().add_car_owner(mCarOwnerRequest, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // A null mCarLengthTv means unbind ran, so no dialog or toast is touched.
                if (mCarLengthTv == null)
                    return;

                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (mCarLengthTv == null)
                    return;

                dismissLoadingDialog();

                // The reply is shown as a toast whether it succeeded or not.
                ToastUtils.showToast(response);

                if (HttpUtils.isRightData(response)) {
                    // Both caches are refreshed before the screen closes.
                    UserUtils.refreshIndex();
                    UserUtils.refreshUserInfo();
                    finish();
                }

            }
        });
    }

 

    @Subscribe
    public void onSelectImageEvent(SelectImageEvent event) {
        List<String> files = event.getFiles();
        // Returns when CommonUtils reports the list empty, leaving every slot unchanged.
        if (CommonUtils.isEmpty(files))
            return;

        // Only the first selected path is used, even when several come back.
        File realFile = new File(files.get(0));
        switch (requestCode) {
            case JIA_SHI_ZHENG:
                mCarOwnerRequest.driver_licence = realFile;
                ImageHelper.display(realFile, mJiaShiZhengIv);
                break;

            case XING_SHI_ZHENG:
                mCarOwnerRequest.driving_license = realFile;
                ImageHelper.display(realFile, mXingShiZhengIv);
                break;

            case SHEN_FEN_ZHNEG:
                mCarOwnerRequest.identity_card = realFile;
                ImageHelper.display(realFile, mShenFenZhengIv);
                break;

            // TOU_XIANG is the last case, so the missing break changes nothing.
            case TOU_XIANG:
                mCarOwnerRequest.user_head = realFile;
                ImageHelper.display(realFile, mUserHeadIv);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops image events, then unbind nulls the fields the submit callback
        // checks.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

}
