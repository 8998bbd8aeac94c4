/*
 * Screen where a user applies to open a shop. It shows the company name and business license
 * already on the account, collects what is missing along with a shop type, a description and goods
 * addresses, and submits them in one OpenShopRequest. onCreate binds views, registers for bus
 * events and loads account info. Screens started from onClick report back through the @Subscribe
 * handlers, which fill mOpenShopRequest or reload the address list. Network callbacks check
 * mTopBar for null because onDestroy unbinds the views, and nothing should touch the UI after
 * that.
 */
package com.fentetia.refrigeration.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetShopInfoResponse;
import com.fenneren.api.bean.OpenShopRequest;
import com.fenneren.api.bean.ShopAddressEntity;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.AddAddressSucceedEvent;
import com.fenneren.api.bean.eventbus.InputCompanyNameEvent;
import com.fenneren.api.bean.eventbus.RefreshShopManagerEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.ShopSelectGoodsAddressAdapter;
import com.fentetia.refrigeration.ui.InputCompanyNameActivity;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.bean.SelectImageEvent;

import org.greenrobot.eventbus.Subscribe;

public class OpenShopActivity extends BaseActivity {

    TopBar mTopBar;
    TextView mCompanyNameTv;
    ImageView mCompanyInfoIv;
    RelativeLayout mCompanyImgLayout;
    TextView mAddGoodsAddressLayout;
    TextView mSubmitTv;
    ImageView mCompanyNameArrow;
    ImageView mCompanyInfoArrow;
    RadioGroup mRadioGroup;
    EditText mDescribeEt;
    MyListView mListView;


    /**
     * Non-empty once the account already has a company name, or a license in the next field;
     * onClick then refuses to let the user change that item.
     */
    private String mOriginCompanyName;
    private String mOriginCompanyImage;

    /**
     * Collects values from the event handlers until openShop adds the type and description and
     * sends it.
     */
    private OpenShopRequest mOpenShopRequest = new OpenShopRequest();
    private ShopSelectGoodsAddressAdapter mAddressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_shop);

        ButterKnife.bind(this);

        mTopBar.setTopBarClickListener(this);

        // Preselects the first shop type so a choice is shown from the start; openShop maps this
        // button to type "1".
        mRadioGroup.check(R.id.radio_button_1);

        // Registered before any screen that posts back can be opened, and unregistered in
        // onDestroy.
        EventUtils.register(this);

        mAddressAdapter = new ShopSelectGoodsAddressAdapter();
        mListView.setAdapter(mAddressAdapter);

        showLoadingDialog();
        HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                // views are unbound once the activity is destroyed
                if (mTopBar == null)
                    return;

                dismissLoadingDialog();
            }

            @Override
            public void onResponse(UserInfo data) {
                if (mTopBar == null)
                    return;

                dismissLoadingDialog();
                if (HttpUtils.isRightData(data)) {
                    setCertificationData(data);
                }
            }
        });
    }

    /**
     * Each value present locks its row: storing it makes onClick return early, and hiding the
     * arrow shows the row can't be changed. An empty value leaves the row editable. The license is
     * loaded from a per-user uploads path built from the uid. These values are only displayed;
     * they are not put into mOpenShopRequest.
     */
    private void setCertificationData(UserInfo userInfo) {
        String companyName = userInfo.getCompany_name();
        if (!TextUtils.isEmpty(companyName)) {
            mOriginCompanyName = companyName;

            mCompanyNameTv.setText(companyName);
            mCompanyNameArrow.setVisibility(View.GONE);
        }

        String photo = userInfo.getBusiness_license();
        if (!TextUtils.isEmpty(photo)) {
            mOriginCompanyImage = photo;

            String prefix = String.format("http://images.shop.example/uploads/role/%s/", userInfo.getUid());
            ImageHelper.display(prefix+photo, mCompanyInfoIv);

            mCompanyInfoArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the four views bound with clicks. The name and image rows open their pickers only
     * while no origin value is set, and the results come back as InputCompanyNameEvent and
     * SelectImageEvent rather than as activity results.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.company_name_layout:
                if (!TextUtils.isEmpty(mOriginCompanyName)) {
                    return;
                }

                startActivity(new Intent(getContext(), InputCompanyNameActivity.class));
                break;

            case R.id.company_img_layout:
                if (!TextUtils.isEmpty(mOriginCompanyImage)) {
                    return;
                }

                // single image selection
                Intent intent = new Intent(getContext(), MultiImageSelectorActivity.class);
                // onReceiveImage reads only the first returned file, so any extra selections would
                // be ignored.
                intent.putExtra("select_count_mode", 0);
                startActivity(intent);
                break;

            case R.id.add_goods_address_layout:
                startActivity(new Intent(getContext(), AddShopAddressActivity.class));
                break;

            case R.id.submit_tv:
                openShop();
                break;
        }
    }

    /**
     * Type is "1" for radio_button_1 and "2" for any other checked button, including none checked.
     * The description is trimmed, so input of only spaces sends an empty string. On success the
     * index data is refreshed through UserUtils and the screen closes. On a rejected response the
     * server message is toasted and the screen stays open for another try.
     */
    private void openShop() {
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.radio_button_1) {
            mOpenShopRequest.setType("1");
        } else {
            mOpenShopRequest.setType("2");
        }

        mOpenShopRequest.setDescribe(mDescribeEt.getText().toString().trim());

        showLoadingDialog();
        HttpApiImpl.getApi().open_shop(mOpenShopRequest, new OkHttpClientManager.ResultCallback<BaseEntity>() {

            @Override
            public void onError(Request request, Exception e) {
                if (mTopBar == null)
                    return;

                dismissLoadingDialog();
            }

            @Override
            public void onResponse(BaseEntity data) {
                if (mTopBar == null)
                    return;

                dismissLoadingDialog();

                if (HttpUtils.isRightData(data)) {
                    ToastUtils.showToast("开店成功！");
                    UserUtils.refreshIndex();

                    finish();
                } else {
                    ToastUtils.showToast(data);
                }
            }
        });
    }

    @Subscribe
    public void onInputCompanyNameEvent(InputCompanyNameEvent event) {
        String companyName = event.getCompanyName();
        mOpenShopRequest.setCompany_name(companyName);

        mCompanyNameTv.setText(companyName);
    }

    /**
     * A null or empty file list is ignored. Otherwise the first path becomes the license file to
     * upload and is previewed, replacing any earlier pick.
     */
    @Subscribe
    public void onReceiveImage(SelectImageEvent event) {
        List<String> files = event.getFiles();
        if (files != null && files.size() > 0) {
            String filePath = files.get(0);
            File file = new File(filePath);

            mOpenShopRequest.setBusiness_license(file);
            ImageHelper.display(file, mCompanyInfoIv);
        }
    }

    @Subscribe
    public void onAddAddressSucceedEvent(AddAddressSucceedEvent event) {
        refreshAddress();
    }

    /**
     * Reloads the addresses for the cached user's uid, with an empty second argument, and replaces
     * the adapter's whole content. This way the list matches what the server holds after
     * AddShopAddressActivity saves an address.
     */
    private void refreshAddress() {
        showLoadingDialog();

        UserInfo userInfo = UserUtils.getCacheUserInfo();
        HttpApiImpl.getApi().get_shop_info(userInfo.getUid(), "", new OkHttpClientManager.ResultCallback<GetShopInfoResponse>() {

            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(GetShopInfoResponse data) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(data)) {
                    List<ShopAddressEntity> list = data.getInfo().getAddress();
                    mAddressAdapter.clearAndAddAll(list);

                } else {
                    ToastUtils.showToast(data);
                }
            }
        });
    }

    /**
     * A second trigger for the same reload, so address changes made elsewhere in shop management
     * also show here.
     */
    @Subscribe
    public void onRefreshShopManagerEvent(RefreshShopManagerEvent event) {
        refreshAddress();
    }

    /**
     * Unbinding nulls the view fields that the pending callbacks test, and unregistering stops bus
     * events from reaching a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }
}
