/*
 * Shows the current user's shop: company name, license thumbnail, type, description and an address
 * list. onCreate binds the views, attaches the address adapter, registers for events and calls
 * loadData. loadData asks the server for the shop and, on a valid answer, setData fills the views
 * and keeps the info in mShopInfo. Refresh and address-added events both re-run loadData, so edits
 * made on other screens appear here. Taps open the description editor, the license viewer or the
 * add-address screen, but do nothing until the first load has succeeded.
 */
package com.fentetia.refrigeration.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetShopInfoResponse;
import com.fenneren.api.bean.eventbus.AddAddressSucceedEvent;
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
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商铺管理
 */
public class ShopManagerActivity extends BaseActivity {

    TopBar mTopBar;
    TextView mCompanyNameTv;
    RelativeLayout mCompanyNameLayout;
    ImageView mCompanyInfoIv;
    RelativeLayout mCompanyImgLayout;
    TextView mShopDescribeTv;
    LinearLayout mShopDescribeLayout;
    MyListView mListView;
    TextView mAddGoodsAddressLayout;
    TextView mTypeNameTv;

    /**
     * Stays null until a response passes isRightData and carries non-null info. onClick relies on
     * this to ignore taps before then.
     */
    private GetShopInfoResponse.ShopInfo mShopInfo;
    private ShopSelectGoodsAddressAdapter mAddressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manager);
        // Must come after setContentView and before the next lines, because mTopBar and mListView
        // are null until bind fills them.
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        mAddressAdapter = new ShopSelectGoodsAddressAdapter();
        mListView.setAdapter(mAddressAdapter);

        // Registration lets the two @Subscribe methods below receive events. It is paired with
        // unregister in onDestroy.
        EventUtils.register(this);
        loadData();
    }

    private void loadData() {
        showLoadingDialog();
        // Requires UserUtils.getUserInfo() to be non-null. Both callback paths dismiss the loading
        // dialog that was shown just before.
        HttpApiImpl.getApi().get_shop_info(UserUtils.getUserInfo().getUid(), "", new OkHttpClientManager.ResultCallback<GetShopInfoResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetShopInfoResponse response) {
                dismissLoadingDialog();
                // A response that fails the check only shows a toast, which leaves any earlier
                // data and mShopInfo in place.
                if (HttpUtils.isRightData(response)) {
                    setData(response.getInfo());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private void setData(GetShopInfoResponse.ShopInfo info) {
        // A null info also leaves the previous screen contents and mShopInfo unchanged.
        if (info == null) {
            return;
        }
        mShopInfo = info;
        mCompanyNameTv.setText(mShopInfo.getCompany_name());
        // The thumbnail URL is the role-folder prefix with the uid inserted, followed by the 135
        // license file name. For uid 42 and file a.jpg, the URL ends in "role/42/a.jpg".
        String url = String.format("http://images.example/uploads/role/%s/", mShopInfo.getUid())
                + info.getBusiness_license_135();
        ImageHelper.display(url, mCompanyInfoIv);

        mTypeNameTv.setText(info.getType_name());

        mShopDescribeTv.setText(info.getDescribe());
        // Replaces the list contents, so a reload after an address is added does not duplicate
        // rows.
        mAddressAdapter.clearAndAddAll(info.getAddress());
    }

    /**
     * Both events simply reload everything from the server, not just the part that changed.
     */
    @Subscribe
    public void onRefreshShopManagerEvent(RefreshShopManagerEvent event) {
        loadData();
    }

    @Subscribe
    public void onAddAddressSucceedEvent(AddAddressSucceedEvent event) {
        loadData();
    }

    public void onClick(View v) {
        if (mShopInfo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.shop_describe_layout:
                // Passes the current description as the "data" extra, so the editor can start from
                // it.
                Intent intent = new Intent(getContext(), UpdateShopDescribeActivity.class);
                intent.putExtra("data", mShopInfo.getDescribe());
                startActivity(intent);
                break;
            case R.id.company_img_layout:
                // The viewer gets the full-size license file name ("image_part") and the uid
                // folder prefix ("head_part") as separate extras, not one joined URL.
                Intent intent1 = new Intent(getContext(), CommonBigViewPagerActivity.class);
                ArrayList<String> urls1 = new ArrayList<>();
                urls1.add(mShopInfo.getBusiness_license());
                intent1.putStringArrayListExtra("image_part", urls1);
                intent1.putExtra("head_part",String.format("http://images.example/uploads/role/%s/", mShopInfo.getUid()));
                startActivity(intent1);
                break;
            case R.id.add_goods_address_layout:
                // No shop data is passed. The address list refreshes through the
                // AddAddressSucceedEvent subscription instead.
                startActivity(new Intent(getContext(), AddShopAddressActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, so a network callback that arrives later and calls
        // setData would touch null views.
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }
}
