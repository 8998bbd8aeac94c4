/*
 * Loads one carriage listing by the "id" fragment argument and shows it as an image pager with an
 * indicator, followed by title, price, address, brands, dimensions and description. onViewCreated
 * starts the first fetch when the id is present, and loadData repeats it on pull-to-refresh.
 * setData stores the listing in mResponse, which onViewClicked later reads to dial the listing's
 * mobile number. The network callbacks return early once mAdLayout is null, which happens after
 * onDestroyView has unbound the views.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CarrageInfoEntity;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyViewPager;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.ViewPagerAdapter;
import com.fentetia.refrigeration.fragment.BaseRefreshFragment;
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.CirclePageIndicator;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen of one carriage listing, loaded by the "id" argument.
 */

public class MySaleLoadCarInfoFragment extends BaseRefreshFragment {

    /**
     * Null until a fetch succeeds; onViewClicked does nothing while it is null.
     */
    private CarrageInfoEntity.CarrageEntity mResponse;
    /**
     * Read once in onViewCreated and reused by every later fetch.
     */
    private String mId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_sale_load_car_info, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshView(mRefreshScrollView);
        if (getArguments() != null) {
            mId = getArguments().getString("id");
            // A missing or empty id skips the initial fetch and leaves the views empty.
            if (!TextUtils.isEmpty(mId))
                initData();
        }

    }

    private void initData() {
        showDialog();
        // The response arrives asynchronously, possibly after the view is destroyed, which is why
        // both callbacks check for null.
        HttpApiImpl.getApi().get_carriage_info(mId, new OkHttpClientManager.ResultCallback<CarrageInfoEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // views are already unbound
                if (mAdLayout == null) return;
                ToastUtils.showToast(e);
                dismiss();
            }

            @Override
            public void onResponse(CarrageInfoEntity response) {
                if (mAdLayout == null) return;
                dismiss();
                // Only status 1 fills the screen; other statuses toast the response and leave any
                // earlier data in place.
                if (response.getStatus() == 1) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }


    PullToRefreshScrollView mRefreshScrollView;

    MyViewPager mViewPager;

    CirclePageIndicator mIndicator;

    RelativeLayout mAdLayout;

    TextView mTitleTv;

    TextView mDescribeTv;

    TextView mAddressTv;
    TextView mBrandTv;
    TextView mTypeTv;
    TextView mRefrigeratorBrandTv;
    TextView mCarLengthTv;
    TextView mPriceTv;


    private void setData(CarrageInfoEntity response) {
        mResponse = response.getInfo();

        // 设置广告数据
        List<CarrageInfoEntity.CarrageEntity.ImgsBean> imgs = mResponse.getImgs();
        // With no images, the whole image area is hidden instead of showing an empty pager.
        if (imgs != null && imgs.size() > 0) {
            mAdLayout.setVisibility(View.VISIBLE);
            List<View> imageViews = new ArrayList<View>();
            // Each image URL is this per-uid carriage folder followed by the image's file name.
            final String head = String.format("http://images.example/uploads/carriage/%s/", mResponse.getUid());
            final ArrayList<String> images = new ArrayList<String>();
            for (int i = 0; i < imgs.size(); i++) {
                CarrageInfoEntity.CarrageEntity.ImgsBean adEntity = imgs.get(i);
                // Bare file names are collected for the full-screen viewer, which receives the
                // folder prefix separately as head_part.
                images.add(adEntity.getFilename());
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageHelper.display(head + adEntity.getFilename(), imageView);
                imageViews.add(imageView);
                // Copied into a final local so the click listener captures this image's index;
                // with three images, tapping the second sends item 1.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), CommonBigViewPagerActivity.class);
                        intent.putExtra("head_part", head);
                        intent.putExtra("image_part", images);
                        intent.putExtra("item", finalI);
                        // The pager is passed along with the intent when opening the full-screen
                        // viewer.
                        AppCommonUtils.startActivity(intent, mViewPager, getActivity());
                    }
                });
            }
            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(imageViews);

            mViewPager.setAdapter(viewPagerAdapter);
            // 将这个ViewPager和Indicator结合在一起
            mIndicator.setViewPager(mViewPager);
        } else {
            mAdLayout.setVisibility(View.GONE);
        }

        mTitleTv.setText(mResponse.getTitle());
        mPriceTv.setText(mResponse.getPrice());
        // Province, city and street address are joined without separators.
        mAddressTv.setText(mResponse.getProvince_name() + mResponse.getCity_name() + mResponse.getAddress());
        mBrandTv.setText(mResponse.getBrand());
        mTypeTv.setText(mResponse.getType());
        mRefrigeratorBrandTv.setText(mResponse.getRefrigerator_brand());
        // Length, width and height each get their own label and are separated by spaces.
        mCarLengthTv.setText("长" + mResponse.getLength() + " 宽" + mResponse.getWidth() + " 高" + mResponse.getHeight());
        mDescribeTv.setText(mResponse.getDescribe());
    }

    @Override
    protected void loadData() {
        initData();
    }

    /**
     * Bound to the dial view by the view binder; does nothing before data loads or when the
     * listing has no mobile number.
     */
    public void onViewClicked() {
        if (mResponse != null && !TextUtils.isEmpty(mResponse.getMobile())) {
            Utils.dial(mResponse.getMobile());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mAdLayout, which is what the pending request callbacks check before
        // touching views.
        ButterKnife.unbind(this);
    }
}
