/*
 * Shows the signed-in user's profile, identity and business-license images, company and shop
 * details and goods addresses. member_index loads this data into mUserInfo, and setData paints it.
 * Between onViewCreated and onDestroyView the fragment listens on the event bus: refresh and
 * address events reload from the server, a user-info change repaints at once, and a selected image
 * is uploaded as a new photo or license. Which of the two uploads runs depends on mChangeType,
 * which is set by the click that opened the picker.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.AddAddressSucceedEvent;
import com.fenneren.api.bean.eventbus.RefreshShopManagerEvent;
import com.fenneren.api.bean.eventbus.UserInfoChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.ShopSelectGoodsAddressAdapter;
import com.fentetia.refrigeration.ui.UpdateCompanyNameActivity;
import com.fentetia.refrigeration.ui.shop.AddShopAddressActivity;
import com.fentetia.refrigeration.ui.shop.UpdateShopDescribeActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.CircleImageView;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.bean.SelectImageEvent;

import org.greenrobot.eventbus.Subscribe;

public class ShengXianRoleUserInfoFragment extends BaseFragment {
    /**
     * Bound in onCreateView and nulled in onDestroyView; callbacks test mUserNameTv or
     * mCompanyNameTv for null to tell whether the view still exists.
     */
    CircleImageView mUserPhoto;
    TextView mUserNameTv;
    TextView mUserPhoneTv;
    ImageView mIdCardIv;
    ImageView mCompanyInfoIv;
    TextView mCompanyNameTv;
    MyListView mListView;
    TextView mAddGoodsAddressLayout;
    TextView mTypeNameTv;
    TextView mShopDescribeTv;

    /**
     * Latest profile, set from member_index or a UserInfoChangeEvent; it stays null until the
     * first one arrives.
     */
    private UserInfo mUserInfo;
    private ShopSelectGoodsAddressAdapter mAddressAdapter;
    /**
     * Picks which image a selected file replaces: 1 for the user photo, 2 for the business
     * license. It starts at 1 and is reset by each picker-opening click.
     */
    private int mChangeType = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sheng_xian_role_user_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration comes after binding, so bus handlers that call setData find the views in
        // place; the unregister in onDestroyView pairs with it.
        EventUtils.register(this);
        mAddressAdapter = new ShopSelectGoodsAddressAdapter();
        mListView.setAdapter(mAddressAdapter);
        loadData();
    }


    private void loadData() {
        showLoadingDialog();
        HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                // A null view means onDestroyView has already run, so the result is dropped
                // without touching the dialog or views.
                if(mUserNameTv==null){
                    return;
                }
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(UserInfo response) {
                if(mUserNameTv==null){
                    return;
                }
                dismissLoadingDialog();
                // Only a response that isRightData accepts replaces mUserInfo; otherwise the old
                // data stays on screen and the response is shown as a toast.
                if(HttpUtils.isRightData(response)){
                    mUserInfo = response;
                    setData();
                }else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }


    /**
     * Needs a non-null mUserInfo; each caller assigns it or checks it for null before calling.
     */
    private void setData() {
        ImageHelper.display("http://images.example/uploads/pic/" + mUserInfo.getPhoto(), mUserPhoto, R.mipmap.morentouxiang);
        mUserNameTv.setText(mUserInfo.getName());
        mUserPhoneTv.setText(AppCommonUtils.getHideMiddlePhone(mUserInfo.getMobile()));
        // Both document images sit under one per-user folder built from uid, so the id-card and
        // license addresses differ only in the file name appended.
        String roleHttpHead = String.format("http://images.example/uploads/role/%s/", mUserInfo.getUid());
        ImageHelper.display(roleHttpHead + mUserInfo.getIdentity_card(), mIdCardIv);
        ImageHelper.display(roleHttpHead + mUserInfo.getBusiness_license(), mCompanyInfoIv);
        mCompanyNameTv.setText(mUserInfo.getCompany_name());
        mTypeNameTv.setText(mUserInfo.getShop_type());
        mShopDescribeTv.setText(mUserInfo.getDescribe());

        // The whole address list is replaced, not appended to, so repeated reloads do not
        // duplicate rows.
        mAddressAdapter.clearAndAddAll(mUserInfo.getAddress());
    }

    @Subscribe
    public void onReceiveImage(SelectImageEvent imageEvent) {
        List<String> files = imageEvent.getFiles();
        // Only the first path is used; a null or empty list is ignored.
        if (files != null && files.size() > 0) {
            File file = new File(files.get(0));
            if (mChangeType == 1) {
                ImageHelper.display(file, mUserPhoto);
                showLoadingDialog();
                HttpApiImpl.getApi().update_photo(file, new OkHttpClientManager.ResultCallback<BaseEntity>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(e);
                    }

                    @Override
                    public void onResponse(BaseEntity response) {
                        if (HttpUtils.isRightData(response)) {
                            UserUtils.refreshUserInfo();
                        } else {
                            ToastUtils.showToast(response);
                        }
                        dismissLoadingDialog();
                    }
                });
            } else if (mChangeType == 2) {
                ImageHelper.display(file, mCompanyInfoIv);
                if (!file.exists()) {
                    ToastUtils.showToast("文件不存在");
                    return;
                }
                showDialog();
                HttpApiImpl.getApi().update_business_license(file, new OkHttpClientManager.ResultCallback<BaseEntity>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // These callbacks check mCompanyNameTv so they do nothing once the view is
                        // destroyed.
                        if (mCompanyNameTv == null) {
                            return;
                        }

                        dismiss();
                        ToastUtils.showToast(e);
                        // Repaints from the stored profile, which replaces the locally shown file
                        // with the license the server last sent.
                        if (mUserInfo != null) {
                            setData();
                        }
                    }

                    @Override
                    public void onResponse(BaseEntity response) {
                        if (mCompanyNameTv == null) {
                            return;
                        }
                        dismiss();
                        if (HttpUtils.isRightData(response)) {
                            ToastUtils.showToast("修改成功");
                            // On success the picked file stays displayed while getUserInfo fetches
                            // the profile again.
                            UserUtils.getUserInfo();
                        } else {
                            ToastUtils.showToast(response);
                        }
                    }
                });
            }
        }
    }

    @Subscribe
    public void onRefreshShopManagerEvent(RefreshShopManagerEvent refreshShopManagerEvent){
        loadData();
    }

    @Subscribe
    public void onAddAddressSucceedEvent(AddAddressSucceedEvent addAddressSucceedEvent){
        loadData();
    }

    @Subscribe
    public void onUserInfoChangeEvent(UserInfoChangeEvent userInfoChangeEvent){
        // An event without user info is ignored, and mUserInfo and the screen stay as they were.
        if(userInfoChangeEvent.getUserInfo()==null){
            return;
        }
        mUserInfo = userInfoChangeEvent.getUserInfo();
        setData();
    }


    public void onViewClicked(View view) {
        // No click does anything until the first profile has loaded, so the cases below may read
        // mUserInfo.
        if(mUserInfo==null){
            return;
        }
        switch (view.getId()) {
            case R.id.add_goods_address_layout:
                startActivity(new Intent(getContext(), AddShopAddressActivity.class));
                break;
            case R.id.change_photo:
                mChangeType = 1;
                Intent intent = new Intent(getContext(), MultiImageSelectorActivity.class);
                // No result is requested from the picker; the chosen file comes back through
                // onReceiveImage, and mChangeType says which image it replaces.
                intent.putExtra("select_count_mode", 0);
                startActivity(intent);
                break;
            case R.id.company_img_layout:
                mChangeType = 2;
                intent = new Intent(getContext(), MultiImageSelectorActivity.class);
                intent.putExtra("select_count_mode", 0);
                startActivity(intent);
                break;
            case R.id.company_name_layout:
                intent = new Intent(getContext(), UpdateCompanyNameActivity.class);
                if (mUserInfo != null) {
                    intent.putExtra("data", mUserInfo.getCompany_name());
                }
                startActivity(intent);
                break;
            case R.id.shop_describe_layout:
                intent = new Intent(getContext(), UpdateShopDescribeActivity.class);
                intent.putExtra("data", mUserInfo.getDescribe());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment unregisters before unbinding, so no bus event reaches setData after the
        // views are nulled.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }


}
