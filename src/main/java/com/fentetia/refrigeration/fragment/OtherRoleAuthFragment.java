/*
 * Collects a name, a company name, an ID card photo and an optional business license photo for
 * role authentication, and sends them in one request. A single request object is filled piece by
 * piece. A picker tap records which photo is wanted, the image selection event writes the chosen
 * file into that slot, and the submit tap adds the text fields and sends the request. The intro
 * text shows tips with a tappable phone target. Events register in onViewCreated and unregister in
 * onDestroyView, and picked images are received only between those two calls.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddMemberOtherRequest;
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

public class OtherRoleAuthFragment extends BaseFragment {
    /**
     * Holds the picked files between taps for as long as the fragment lives, so a photo chosen
     * earlier stays set until another pick replaces it.
     */
    private AddMemberOtherRequest mCarOwnerRequest = new AddMemberOtherRequest();
    @Bind(R.id.station_pic)
    ImageView stationPic;
    @Bind(R.id.name_et)
    EditText mNameEt;
    @Bind(R.id.auth_intro_tv)
    TextView mAuthIntroTv;
    @Bind(R.id.company_name_et)
    EditText mCompanyNameEt;
    @Bind(R.id.station_user_pic)
    ImageView stationUserPic;
    /**
     * Says which photo the next image selection fills, IDENTITY_CARD or CORPORATE_PHOTO. Its
     * starting value of 0 matches neither, so a selection event before any picker tap is ignored.
     */
    private int requestCode;
    public static final int IDENTITY_CARD = 1;
    public static final int CORPORATE_PHOTO = 2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_role_auth, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtils.register(this);
        init();

    }


    private void init(){
        UserInfo cacheUserInfo = UserUtils.getCacheUserInfo();
        // Declared final because the click listener below captures it. It falls back to a fixed
        // literal when the cached user has no service phone.
        final String extensionTarget;
        if (cacheUserInfo != null && !TextUtils.isEmpty(cacheUserInfo.getService_tel())) {
            extensionTarget = cacheUserInfo.getService_tel();
        } else {
            extensionTarget = "add_pass_place";
        }

        String defaultTips;
        if (cacheUserInfo!=null && !TextUtils.isEmpty(cacheUserInfo.getAuth_intro())) {
            defaultTips = cacheUserInfo.getAuth_intro();
        } else {
            defaultTips = getResources().getString(R.string.car_certification_tips);
        }
        // Builds the clickable text from the target and the tips, and the listener dials the same
        // target that was chosen above.
        SpannableString spannableString = SpannableStringUtils.getSpannableAndClickString(extensionTarget, defaultTips, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.dial(extensionTarget);
            }
        });
        mAuthIntroTv.setText(spannableString);
        // Clickable spans in a TextView do not respond to taps unless LinkMovementMethod is set.
        mAuthIntroTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void staticSubmit() {
        String userName=mNameEt.getText().toString().trim();
        if(TextUtils.isEmpty(userName)){
            ToastUtils.showToast("请输入真实名字");
            return;
        }
        mCarOwnerRequest.truename=userName;
        // Only the ID card is required, so the request is still sent with no business license or
        // an empty company name.
        if (mCarOwnerRequest.identity_card==null){
            ToastUtils.showToast("身份证不能为空");
            return;
        }
        mCarOwnerRequest.company_name=mCompanyNameEt.getText().toString().trim();

        showDialog();
        HttpApiImpl.getApi().add_member_other(mCarOwnerRequest, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // mNameEt becomes null when onDestroyView unbinds, so a reply that arrives after
                // the view is gone is dropped before it touches the dialog or the views.
                if (mNameEt==null) {
                    return;
                }
                dismiss();
                ToastUtils.showToast("提交失败，请检查网络后重试");
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (mNameEt==null) {
                    return;
                }
                dismiss();
                ToastUtils.showToast(response.getMsg());
                // On success the index and user data are reloaded and finish() is called.
                // Otherwise a second toast, built from the response, follows the message toast
                // above.
                if (HttpUtils.isRightData(response)) {
                    UserUtils.refreshIndex();
                    UserUtils.refreshUserInfo();
                    finish();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });

    }

    public void staticPic() {
        // Records the target slot before opening the picker, because the result comes back later
        // as an event and not as a return value.
        requestCode=IDENTITY_CARD;
        Intent intent = new Intent(getContext(), MultiImageSelectorActivity.class);
        intent.putExtra("select_count_mode", 0);
        startActivity(intent);
    }

    public void  staticUserPic(){
        requestCode= CORPORATE_PHOTO;
        Intent intent = new Intent(getContext(), MultiImageSelectorActivity.class);
        intent.putExtra("select_count_mode", 0);
        startActivity(intent);
    }

    @Subscribe
    public void onSelectImageEvent(SelectImageEvent selectImageEvent) {
        //图片选择回调
        List<String> files = selectImageEvent.getFiles();
        if (CommonUtils.isEmpty(files)) {
            return;
        }
        switch (requestCode){
            case IDENTITY_CARD:
                // Only the first path is used: picking two images after tapping the ID card view
                // stores the first one as identity_card.
                mCarOwnerRequest.identity_card= new File(files.get(0));
                ImageHelper.display(mCarOwnerRequest.identity_card,stationPic);
                break;
            case CORPORATE_PHOTO:
                mCarOwnerRequest.business_license=new File(files.get(0));
                ImageHelper.display(mCarOwnerRequest.business_license,stationUserPic);
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }
}
