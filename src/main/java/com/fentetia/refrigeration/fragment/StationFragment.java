/*
 * Collects a station owner's details and up to three photos, then submits them as one request.
 * Tapping a photo slot records which slot is active in requestCode and opens the image picker. The
 * picked file comes back through a SelectImageEvent on the event bus, is stored in the matching
 * field of mCarOwnerRequest and is shown in that slot. staticSubmit checks the name and that one
 * of the two document photos is present, fills in the text fields, posts the request and closes
 * the screen on success. init builds the intro text, with a tappable part that dials a number.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddOtherOwnerRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.bean.SelectImageEvent;

import org.greenrobot.eventbus.Subscribe;

public class StationFragment extends BaseFragment {

    @Bind(R.id.station_pic)
    ImageView stationPic;
    @Bind(R.id.station_user_pic)
    ImageView stationUserPic;
    @Bind(R.id.static_submit)
    TextView staticSubmit;
    @Bind(R.id.name_et)
    EditText mNameEt;
    @Bind(R.id.company_name_et)
    EditText mCompanyNameEt;
    @Bind(R.id.auth_intro_tv)
    TextView mAuthIntroTv;
    @Bind(R.id.company_describe_et)
    EditText mCompanyDescribeEt;
    @Bind(R.id.user_head_iv)
    ImageView mUserHeadIv;

    /**
     * Accumulates the picked files across image events until submit. It lives as long as the
     * fragment, so earlier picks persist between submit attempts.
     */
    private AddOtherOwnerRequest mCarOwnerRequest = new AddOtherOwnerRequest();
    public static final int BUSINESS_LICENSE = 1;
    public static final int CORPORATE_PHOTO = 2;
    public static final int TOU_XIANG = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtils.register(this);
        init();
    }

    private void init() {
        UserInfo userInfo = UserUtils.getCacheUserInfo();
        // The default string is used for the clickable span whenever there is no cached user or
        // the user has no service number. The dial handler then receives this same string.
        String extensionTarget = "add_pass_place";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getService_tel())) {
            extensionTarget = userInfo.getService_tel();
        }
        String authIntro;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAuth_intro())) {
            authIntro = userInfo.getAuth_intro();
        } else {
            authIntro = getResources().getString(R.string.car_certification_tips);
        }
        // Copied to a final local so the anonymous click listener can capture it.
        final String finalExtensionTarget = extensionTarget;
        SpannableString spannableString = SpannableStringUtils.getSpannableAndClickString(extensionTarget, authIntro, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.dial(finalExtensionTarget);
            }
        });
        mAuthIntroTv.setText(spannableString);
        // Without LinkMovementMethod, clickable spans in a TextView do not receive taps.
        mAuthIntroTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.station_pic, R.id.station_user_pic, R.id.static_submit, R.id.user_head_iv})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.user_head_iv:
                // requestCode must be set before the picker starts. The picker is launched with
                // startActivity, not for a result, and the chosen file arrives later as a bus
                // event that reads this field to pick the target slot.
                requestCode = TOU_XIANG;
                intent = new Intent(getContext(), MultiImageSelectorActivity.class);
                intent.putExtra("select_count_mode", 0);
                startActivity(intent);
                break;
            case R.id.station_pic:
                requestCode = BUSINESS_LICENSE;
                intent = new Intent(getContext(), MultiImageSelectorActivity.class);
                intent.putExtra("select_count_mode", 0);
                startActivity(intent);
                break;
            case R.id.station_user_pic:
                requestCode = CORPORATE_PHOTO;
                intent = new Intent(getContext(), MultiImageSelectorActivity.class);
                intent.putExtra("select_count_mode", 0);
                startActivity(intent);
                break;
            case R.id.static_submit:
                staticSubmit();
                break;
        }
    }

    public void staticSubmit() {
        String truename = mNameEt.getText().toString().trim();
        // The name is trimmed first, so a name made only of spaces is rejected.
        if (TextUtils.isEmpty(truename)) {
            ToastUtils.showToast("请输入真实名字");
            return;
        }
        mCarOwnerRequest.truename = truename;
        // At least one document photo is required. Company name and description may still be empty
        // strings.
        if (mCarOwnerRequest.identity_card == null && mCarOwnerRequest.business_license == null) {
            ToastUtils.showToast("身份证和企业执照必选其一");
            return;
        }
        // Text fields are read only after validation passes, right before the request is sent.
        mCarOwnerRequest.company_name = mCompanyNameEt.getText().toString().trim();
        mCarOwnerRequest.describe = mCompanyDescribeEt.getText().toString().trim();

        showDialog();
        HttpApiImpl.getApi().add_other_owner(mCarOwnerRequest, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // After onDestroyView, the bound fields are null. This check drops a late reply
                // before it touches the dialog or toasts on a dead view.
                if (mNameEt == null) {
                    return;
                }
                ToastUtils.showToast(e);
                dismiss();
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (mNameEt == null) {
                    return;
                }
                dismiss();
                ToastUtils.showToast(response.getMsg());
                // The server message is shown either way. Only a successful reply refreshes the
                // index and cached user info and then closes the screen.
                if (HttpUtils.isRightData(response)) {
                    UserUtils.refreshIndex();
                    UserUtils.refreshUserInfo();
                    finish();
                }
            }
        });
    }


    /**
     * Holds 0 until a photo slot is tapped. An image event that arrives first matches no case and
     * stores nothing.
     */
    private int requestCode;

    @Subscribe
    public void onSelectImageEvent(SelectImageEvent event) {
        List<String> files = event.getFiles();
        // Only the first picked file is used. An empty or missing list leaves the request
        // unchanged.
        if (CommonUtils.isEmpty(files)) return;
        File file = new File(files.get(0));
        switch (requestCode) {
            case TOU_XIANG:
                mCarOwnerRequest.user_head = file;
                ImageHelper.display(file, mUserHeadIv);
                break;
            // A pick from station_pic fills identity_card, and one from station_user_pic fills
            // business_license. These are the two fields that staticSubmit checks.
            case BUSINESS_LICENSE:
                mCarOwnerRequest.identity_card = file;
                ImageHelper.display(file, stationPic);
                break;
            case CORPORATE_PHOTO:
                mCarOwnerRequest.business_license = file;
                ImageHelper.display(file, stationUserPic);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops image events from reaching this fragment after its views are
        // unbound.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }
}
