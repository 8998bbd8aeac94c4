/*
 * Shows one goods item's detail screen: an image slider, labelled attribute texts, an HTML
 * description in a web view and a favourite toggle. The goods id arrives in the intent's "data"
 * extra, and both onCreate and onNewIntent store it through initIntent before asking for a
 * refresh; loadData then fetches the record and setData fills the views from it. The fetched
 * record is kept in mInfo, which gates every click, and setFavorite keeps its favourite flag in
 * step with the server so addFavorite knows whether to add or delete. Network callbacks check a
 * bound view for null and stop early once unbinding on destroy has cleared the fields.
 */
package com.fentetia.refrigeration.ui.lianying;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.api.bean.GetShopGoodsInfoResponse;
import com.fenneren.api.bean.eventbus.CancelFavoriteEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyViewPager;
import com.fenneren.thirdpartlibrary.common.widget.ShowImageWebView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.ViewPagerAdapter;
import com.fentetia.refrigeration.dialog.DirectSalesMakeOrderDialog;
import com.fentetia.refrigeration.dialog.ShopGoodsInfoServiceDialog;
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.CirclePageIndicator;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class LianYingGoodsDetailActivity extends BaseRefreshActivity {

    @Override
    protected boolean hasLoadMore() {
        return false;
    }

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }

    /**
     * Assigned by the binder in bind and set back to null in unbind; the network callbacks treat
     * that null as the sign that the activity is gone.
     */
    MyViewPager mViewPager;
    CirclePageIndicator mIndicator;
    RelativeLayout mImageLayout;
    TextView mNameTv;
    TextView mAddressTv;
    TextView mStockTv;
    TextView mPriceTv;
    TextView mLeastNumberTv;
    TextView mProductNumberTv;
    TextView mProductOriginTv;
    TextView mProductPackageTv;
    TextView mProductSpecTv;
    TextView mProductWaterTv;
    TextView mProductStateTv;
    TextView mProductSampleTv;
    TextView mProductDateTv;
    TextView mFavoriteLayout;
    ShowImageWebView mWebView;
    TopBar mTopBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lian_ying_goods_detail);
        ButterKnife.bind(this);

        mTopBar.setTopBarClickListener(this);
        AppCommonUtils.setTopBarY(mTopBar);

        initRefreshView();

        AppCommonUtils.initWebView(mWebView);
        // Runs only once the refresh view and web view are prepared, because it ends in a refresh
        // request.
        initIntent(getIntent());

        mWebView.setImageClickListener(new ShowImageWebView.OnWebViewImageClickListener() {
            @Override
            public void onImageClick(String clickImgUrl, List<String> downImgUrlList) {
                // Position of the tapped image within the page's image list; if the URL is not in
                // the list, indexOf gives -1 and that value is what gets passed on.
                int curPosition = downImgUrlList.indexOf(clickImgUrl);
                Log.d("BaseActivity", "onImageClick: " + downImgUrlList + "------------------------" + clickImgUrl);
                Intent intent = new Intent(getApplicationContext(), CommonBigViewPagerActivity.class);
                // These URLs are already complete, so the head part is empty, unlike the slider in
                // setData, which sends a host prefix together with relative paths.
                intent.putStringArrayListExtra("image_part", new ArrayList<>(downImgUrlList));
                intent.putExtra("head_part", "");
                intent.putExtra("item", curPosition);
                startActivity(intent);
            }
        });
    }


    /**
     * When an existing instance receives a new intent, mGoodsId is replaced and a refresh follows,
     * so the screen switches to the newly requested goods.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntent(intent);
    }

    @Override
    public ShowImageWebView getWebView() {
        return mWebView;
    }

    /**
     * Goods id from the launching intent's "data" extra; it may be null or empty, which loadData
     * treats as nothing to load.
     */
    private String mGoodsId;

    private void initIntent(Intent intent) {
        mGoodsId = intent.getStringExtra("data");
        refreshUI();
    }

    @Override
    protected void loadData() {
        // With no id no request is made; the refresh is ended at once, passing false, before any
        // loading dialog is shown.
        if (TextUtils.isEmpty(mGoodsId)) {
            stopAndDismiss(false);
            return;
        }
        showLoadingDialog();
        HttpApiImpl.getApi().get_shop_goods_info(mGoodsId, new OkHttpClientManager.ResultCallback<GetShopGoodsInfoResponse>() {

            @Override
            public void onError(Request request, Exception e) {
                // A null view means unbind has already run on destroy, so the late result is
                // dropped instead of touching cleared fields.
                if (mViewPager == null) {
                    return;
                }
                stopAndDismiss(false);
            }

            @Override
            public void onResponse(GetShopGoodsInfoResponse response) {
                if (mViewPager == null) {
                    return;
                }
                // A response that fails the check still ends the refresh with true, after its
                // message is shown as a toast; only a transport error passes false.
                if (HttpUtils.isRightData(response)) {
                    setData(response.getInfo());
                } else {
                    ToastUtils.showToast(response);
                }
                stopAndDismiss(true);
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Last loaded record, or null before the first load or when the server returned no info;
     * onClick ignores all clicks while it is null.
     */
    private GetShopGoodsInfoResponse.ShopGoodsInfo mInfo;

    private void setData(GetShopGoodsInfoResponse.ShopGoodsInfo info) {
        mInfo = info;
        // The field is stored before the null check, so a null result also clears the previous
        // record and disables clicks, while the views keep their old text.
        if (mInfo == null) {
            return;
        }
        List<CommonImageEntity> imgs = info.getImgs();
        if (AppCommonUtils.isEmpty(imgs)) {
            mImageLayout.setVisibility(View.GONE);
        } else {
            mImageLayout.setVisibility(View.VISIBLE);

            // Relative image paths as sent by the server; the full-screen viewer receives these
            // together with the host prefix as its head part.
            final ArrayList<String> images = new ArrayList<>();
            ArrayList<View> views = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                String image = imgs.get(i).getPicture();

                images.add(image);

                ImageView img = new ImageView(getContext());
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each path is shown by prepending a fixed image host, so a path of /a.jpg is
                // loaded from that host followed by /a.jpg.
                ImageHelper.display("http://images.example" + image, img);
                views.add(img);

                // Copied into a final local so each click listener opens the viewer at its own
                // slide; with three images, the taps open positions 0, 1 and 2.
                final int finalI = i;
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), CommonBigViewPagerActivity.class);
                        intent.putExtra("head_part", "http://images.example");
                        intent.putExtra("image_part", images);
                        intent.putExtra("item", finalI);
                        startActivity(intent);
                    }
                });
            }
            ViewPagerAdapter adapter = new ViewPagerAdapter(views);
            mViewPager.setAdapter(adapter);
            mIndicator.setViewPager(mViewPager);
        }

        mNameTv.setText(mInfo.getName());
        // Province and city names are joined with no separator after the label.
        mAddressTv.setText("供货地：" + mInfo.getProvince_name() + mInfo.getCity_name());
        mStockTv.setText("库存：" + mInfo.getStock() + "吨");
        mPriceTv.setText(String.format("￥%s元/吨", mInfo.getPrice()));
        mLeastNumberTv.setText(mInfo.getLeast_number() + "吨起订");
        mProductNumberTv.setText("产品厂号：" + mInfo.getProduct_number());
        mProductOriginTv.setText("产地国家：" + mInfo.getProduct_origin());
        mProductPackageTv.setText("包装规格：" + mInfo.getProduct_package());
        mProductSpecTv.setText("产品规格：" + mInfo.getProduct_spec());
        mProductWaterTv.setText("含水量：" + mInfo.getProduct_water());
        mProductStateTv.setText("货物状态：" + mInfo.getProduct_state());
        // Only a flag of exactly 0 means no samples; any other value shows the sample price and
        // the weight per piece.
        if (mInfo.getIs_support_sample() == 0) {
            mProductSampleTv.setText("不支持样品");
        } else {
            String content = String.format("%s元/件（每件%s）", mInfo.getSample_price(), mInfo.getSample_weight());
            mProductSampleTv.setText("支持样品：" + content);
        }
        mProductDateTv.setText("生产日期：" + mInfo.getProduct_date());

        // The description HTML is passed through getNewContent and loaded with no base URL, so
        // relative links in it have nothing to resolve against.
        String content = CommonUtils.getNewContent(mInfo.getContent());
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        setFavorite(mInfo.getIs_favorite());
    }

    /**
     * Only a value of 1 shows the favourited text and icon; every other value shows the
     * unfavourited state. Writing the flag back into mInfo is what makes the next tap in
     * addFavorite send the opposite request.
     */
    private void setFavorite(int isFavorite) {
        if (isFavorite == 1) {
            mFavoriteLayout.setText("已收藏");
            mFavoriteLayout.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.mipmap.icon_has_favorite), null, null);
        } else {
            mFavoriteLayout.setText("收藏");
            mFavoriteLayout.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.mipmap.icon_un_favorite), null, null);
        }
        // 更新 收藏的状态
        mInfo.setIs_favorite(isFavorite);
    }

    public void onClick(View v) {
        if (mInfo == null) {
            return;
        }
        // The service dialog is the only action that needs no login or authentication; the other
        // three return quietly when the check fails.
        switch (v.getId()) {
            case R.id.customer_service_tv:  //联系客服
                if (!checkLoginAndAuth()) {
                    return;
                }

                Utils.dialService();

                break;
            case R.id.dan_bao_ding_huo_tv: //担保定货
                if (!checkLoginAndAuth()) {
                    return;
                }

                DirectSalesMakeOrderDialog dialog = new DirectSalesMakeOrderDialog(this);
                dialog.setInfo(mInfo);
                dialog.show();

                break;
            case R.id.favorite_layout: //收藏
                if (!checkLoginAndAuth()) {
                    return;
                }

                addFavorite();

                break;
            case R.id.service_layout:
                ShopGoodsInfoServiceDialog serviceDialog = new ShopGoodsInfoServiceDialog(this);
                serviceDialog.show();
                break;
        }
    }

    private void addFavorite() {
        // Each branch dismisses the loading dialog on error and on response; if the view was
        // unbound first, the callback returns before dismissing.
        showLoadingDialog();
        // This toggles: a flag of 0 sends an add, anything else sends a delete. The UI state flips
        // only when the response reports success.
        if (mInfo.getIs_favorite() == 0) { // 使用此状态 更新UI的状态
            HttpApiImpl.getApi().add_goods_favorite(mInfo.getId(), new OkHttpClientManager.ResultCallback<GetShopGoodsInfoResponse>() {

                @Override
                public void onError(Request request, Exception e) {
                    if (mFavoriteLayout == null) {
                        return;
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onResponse(GetShopGoodsInfoResponse response) {
                    if (mFavoriteLayout == null) {
                        return;
                    }
                    dismissLoadingDialog();

                    if (HttpUtils.isRightData(response)) {
                        // setFavorite(1) updates the text, the icon and mInfo together, so a
                        // second tap now takes the delete branch.
                        setFavorite(1);
                    } else {
                        ToastUtils.showToast(response);
                    }
                }

            });
        } else {
            HttpApiImpl.getApi().del_goods_favorite(mInfo.getId(), new OkHttpClientManager.ResultCallback<GetShopGoodsInfoResponse>() {

                @Override
                public void onError(Request request, Exception e) {
                    if (mFavoriteLayout == null) {
                        return;
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onResponse(GetShopGoodsInfoResponse response) {
                    if (mFavoriteLayout == null) {
                        return;
                    }
                    dismissLoadingDialog();

                    if (HttpUtils.isRightData(response)) {
                        setFavorite(0);
                        // Only after a successful delete is a CancelFavoriteEvent with the goods
                        // id posted through EventUtils; a successful add posts no event.
                        EventUtils.post(new CancelFavoriteEvent(mInfo.getId()));
                    } else {
                        ToastUtils.showToast(response);
                    }
                }

            });
        }
    }

    /**
     * Returns true only when the user is both logged in and authenticated; the authentication
     * check runs only after the login check passes.
     */
    private boolean checkLoginAndAuth() {
        if (!UserUtils.checkLogin()) {
            return false;
        }

        if (!UserUtils.checkAuth()) {
            return false;
        }
        return true;
    }

}
