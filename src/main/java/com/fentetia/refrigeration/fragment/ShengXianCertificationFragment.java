/*
 * Collects a certification submission and sends it through add_other_owner: a real name, a company
 * name, two photos, at least one company address and an optional description. Photos arrive
 * asynchronously. Each image box records in requestCode which slot it is picking for and opens
 * MultiImageSelectorActivity, and onSelectImageEvent later writes the chosen file into
 * mCarOwnerRequest. The address list comes from member_index and is reloaded whenever an
 * address-added or shop-refresh event is posted. Event bus registration runs from onViewCreated to
 * onDestroyView, and the views must already be bound when init runs because it writes to them at
 * once.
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
import com.fenneren.api.bean.AddOtherOwnerRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.AddAddressSucceedEvent;
import com.fenneren.api.bean.eventbus.RefreshShopManagerEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.ShopSelectGoodsAddressAdapter;
import com.fentetia.refrigeration.ui.shop.AddShopAddressActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.bean.SelectImageEvent;

import org.greenrobot.eventbus.Subscribe;

public class ShengXianCertificationFragment extends BaseFragment {

    /**
     * Values for requestCode. Its initial value 0 matches neither, so a SelectImageEvent that
     * arrives before either box is tapped is ignored.
     */
    public static final int BUSINESS_LICENSE = 1;
    public static final int CORPORATE_PHOTO = 2;
    ImageView stationPic;
    ImageView stationUserPic;
    TextView staticSubmit;
    EditText mNameEt;
    EditText mCompanyNameEt;
    TextView mAuthIntroTv;
    MyListView mListView;
    EditText mCompanyDescribeEt;
    /**
     * Set by staticPic or staticUserPic just before the picker opens, and read by
     * onSelectImageEvent. It is never reset, so a later image event reuses the last choice.
     */
    private int requestCode;
    /**
     * Built up across calls: onSelectImageEvent sets the two image files, and staticSubmit sets
     * the name and company name.
     */
    private AddOtherOwnerRequest mCarOwnerRequest = new AddOtherOwnerRequest();
    private ShopSelectGoodsAddressAdapter mAddressAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sheng_xian_certification_layout, container, false);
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
        UserInfo userInfo = UserUtils.getCacheUserInfo();
        // Falls back to a fixed literal when there is no cached user or no service number. The
        // chosen value goes both to the span builder and to Utils.dial.
        final String phoneNumber = (userInfo != null && !TextUtils.isEmpty(userInfo.getService_tel())) ? userInfo.getService_tel() : "add_pass_place";
        String spanTemp = (userInfo != null && !TextUtils.isEmpty(userInfo.getAuth_intro()))
                ? userInfo.getAuth_intro()
                : getResources().getString(R.string.car_certification_tips);

        SpannableString spannableString = SpannableStringUtils.getSpannableAndClickString(
                phoneNumber,
                spanTemp,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.dial(phoneNumber);
                    }
                });
        mAuthIntroTv.setText(spannableString);
        // A click span receives taps only with LinkMovementMethod; without it the text still shows
        // but the dial listener never fires.
        mAuthIntroTv.setMovementMethod(LinkMovementMethod.getInstance());

        mAddressAdapter = new ShopSelectGoodsAddressAdapter();
        mListView.setAdapter(mAddressAdapter);

        // The adapter has to exist before this call, because setShopData writes the loaded
        // addresses into it.
        loadData();
    }

    /**
     * Checks name, identity_card file, company name, business_license file and a non-empty address
     * list, in that order. It stops with a toast at the first failure, and only when all pass does
     * it show the loading dialog and send the request.
     */
    public void staticSubmit() {
        String name = mNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入真实名字");
            return;
        }
        mCarOwnerRequest.truename = name;
        // identity_card is filled by picking through the stationPic box (the BUSINESS_LICENSE
        // route), and business_license through stationUserPic.
        if (mCarOwnerRequest.identity_card == null) {
            ToastUtils.showToast("身份证不能为空");
            return;
        }

        String companyName = mCompanyNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showToast("公司名称不能为空");
            return;
        }
        mCarOwnerRequest.company_name = companyName;

        if (mCarOwnerRequest.business_license == null) {
            ToastUtils.showToast("门头、名片或营业执照不能为空");
            return;
        }

        if (AppCommonUtils.isEmpty(mAddressAdapter.getAll())) {
            ToastUtils.showToast("公司地址不能为空");
            return;
        }

        showLoadingDialog();
        HttpApiImpl.getApi().add_other_owner(mCarOwnerRequest, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // mNameEt is null once onDestroyView has unbound the views, so a result that
                // arrives after the screen is gone returns before touching the dialog or showing
                // toasts.
                if (mNameEt == null) {
                    return;
                }
                dismissLoadingDialog();
                ToastUtils.showToast("认证提交失败，请重试");
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (mNameEt == null) {
                    return;
                }
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("认证成功");
                    UserUtils.refreshIndex();
                    UserUtils.refreshUserInfo();
                    finish();
                } else {
                    ToastUtils.showToast(response.getMsg());
                }
            }
        });


        // The description update is sent right after the certification request starts, not after
        // it succeeds, and with no callback, so its outcome is never reported. An empty
        // description skips it.
        String companyDescribe = mCompanyDescribeEt.getText().toString().trim();
        if (TextUtils.isEmpty(companyDescribe)) {
            return;
        }
        HttpApiImpl.getApi().update_shop_info(companyDescribe, null);
    }


    @Subscribe
    public void onAddAddressSucceedEvent(AddAddressSucceedEvent event) {
        loadData();
    }

    @Subscribe
    public void onRefreshShopManagerEvent(RefreshShopManagerEvent event) {
        loadData();
    }

    private void loadData() {
        // Both outcomes dismiss the loading dialog. Only a response that HttpUtils.isRightData
        // accepts updates the address list.
        HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(UserInfo response) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    setShopData(response);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private void setShopData(UserInfo shopInfo) {
        if (shopInfo == null) {
            return;
        }
        // Replaces the list contents rather than appending, so repeated reloads from the two
        // events do not duplicate rows.
        mAddressAdapter.clearAndAddAll(shopInfo.getAddress());
    }

    public void add_goods_address_layout() {
        startActivity(new Intent(getContext(), AddShopAddressActivity.class));
    }

    public void staticUserPic() {
        requestCode = CORPORATE_PHOTO;
        Intent intent = new Intent(getContext(), MultiImageSelectorActivity.class);
        intent.putExtra("select_count_mode", 0);
        // Started with startActivity, not startActivityForResult; the picked files come back as a
        // SelectImageEvent on the event bus.
        startActivity(intent);
    }

    public void staticPic() {
        requestCode = BUSINESS_LICENSE;
        Intent intent = new Intent(getContext(), MultiImageSelectorActivity.class);
        intent.putExtra("select_count_mode", 0);
        startActivity(intent);
    }

    @Subscribe
    public void onSelectImageEvent(SelectImageEvent event) {
        // Only the first selected path is used. When CommonUtils.isEmpty reports no selection,
        // both files stay unchanged.
        List<String> selectPaths = event.getFiles();
        if (CommonUtils.isEmpty(selectPaths)) {
            return;
        }
        switch (requestCode) {
            case BUSINESS_LICENSE:
                // The BUSINESS_LICENSE route fills identity_card and previews it in stationPic.
                mCarOwnerRequest.identity_card = new File(selectPaths.get(0));
                ImageHelper.display(mCarOwnerRequest.identity_card, stationPic);
                break;

            case CORPORATE_PHOTO:
                mCarOwnerRequest.business_license = new File(selectPaths.get(0));
                ImageHelper.display(mCarOwnerRequest.business_license, stationUserPic);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding stops bus events from reaching onSelectImageEvent after
        // stationPic and stationUserPic have been nulled.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }
}
