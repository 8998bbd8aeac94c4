/*
 * Loads one car-trade record by the id passed in the arguments and fills a detail screen. When the
 * record has images it shows an image pager with an indicator, followed by title, description,
 * price, brand, length and location text. The same fetch runs when the view is created and again
 * whenever the base class calls loadData. A progress dialog covers each fetch. Tapping an image
 * opens a full-screen pager at that image, and the dial view calls the record's mobile number once
 * a record has loaded.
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
import com.fenneren.api.bean.CarTradeInfoEntity;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyViewPager;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.ViewPagerAdapter;
import com.fentetia.refrigeration.fragment.BaseRefreshFragment;
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.CirclePageIndicator;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆转让详情
 */
public class MySaleCarInfoFragment extends BaseRefreshFragment {
    MyViewPager mViewPager;
    CirclePageIndicator mIndicator;
    PullToRefreshScrollView mRefreshScrollView;
    RelativeLayout mAdLayout;
    TextView mTitleTv;
    TextView mDescribeTv;
    TextView mPriceTv;
    TextView mBrandTv;
    TextView mCarLengthTv;
    TextView mAddressTv;
    private String mId;
    private ViewPagerAdapter mPagerAdapter;
    /**
     * mResponse stays null until the first successful reply, and onViewClicked relies on this to
     * do nothing before data arrives.
     */
    private CarTradeInfoEntity.CarTradeInfo mResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_sale_car_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshView(mRefreshScrollView);
        if (getArguments() != null) {
            mId = getArguments().getString("id");
            // With no arguments or an empty id nothing is fetched, and the screen keeps its empty
            // layout.
            if (!TextUtils.isEmpty(mId)) {
                initData();
            }
        }
    }

    private void initData() {
        // Both callbacks call dismiss when the view is still bound.
        showDialog();
        HttpApiImpl.getApi().get_car_trade_info(mId, new OkHttpClientManager.ResultCallback<CarTradeInfoEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // unbind sets mAdLayout to null, so the field shows whether the views still exist.
                if (mAdLayout == null) {
                    return;
                }
                ToastUtils.showToast(e);
                dismiss();
            }

            @Override
            public void onResponse(CarTradeInfoEntity response) {
                if (mAdLayout == null) {
                    return;
                }
                dismiss();
                // Only status 1 counts as success here; any other status shows the reply as a
                // toast.
                if (response.getStatus() == 1) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private void setData(CarTradeInfoEntity response) {
        mResponse = response.getInfo();
        final List<CarTradeInfoEntity.CarTradeInfo.ImgsBean> imgs = mResponse.getImgs();
        // A null or empty image list hides the whole pager block instead of showing an empty
        // pager.
        if (imgs != null && imgs.size() > 0) {
            mAdLayout.setVisibility(View.VISIBLE);
            final List<View> viewList = new ArrayList<>();
            final String head = String.format("http://img.example/uploads/car_trade/%s/", mResponse.getUid());
            final ArrayList<String> images = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                CarTradeInfoEntity.CarTradeInfo.ImgsBean bean = imgs.get(i);
                // images holds only file names; the viewer gets the folder prefix separately as
                // head_part.
                images.add(bean.getFilename());
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each page uses the record's upload folder for its uid plus the file name, so uid
                // 9 and file b.jpg give a path ending in car_trade/9/b.jpg.
                String url = head + bean.getFilename();
                ImageHelper.display(url, image);
                viewList.add(image);
                // i is copied because the anonymous listener can only capture effectively final
                // locals; tapping the third image passes item 2.
                final int finalI = i;
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), CommonBigViewPagerActivity.class);
                        intent.putExtra("head_part", head);
                        intent.putExtra("image_part", images);
                        intent.putExtra("item", finalI);
                        startActivity(intent);
                    }
                });
            }
            // Each successful load builds a new adapter over new image views, which replaces the
            // previous pages.
            mPagerAdapter = new ViewPagerAdapter(viewList);
            mViewPager.setAdapter(mPagerAdapter);
            mIndicator.setViewPager(mViewPager);
        } else {
            mAdLayout.setVisibility(View.GONE);
        }
        mTitleTv.setText(mResponse.getTitle());
        mDescribeTv.setText(mResponse.getDescribe());
        // Units are appended as text, so a price of 12 shows as 12万元 and a length of 9.6 shows as
        // 9.6米.
        mPriceTv.setText(mResponse.getPrice() + "万元");
        mBrandTv.setText(mResponse.getBrand_name());
        mCarLengthTv.setText(mResponse.getLength_name() + "米");
        // Province and city are joined with no separator.
        mAddressTv.setText(mResponse.getProvince_name() + mResponse.getCity_name());
    }

    @Override
    protected void loadData() {
        initData();
    }

    /**
     * This runs on a dial view click and does nothing until a record with a non-empty mobile
     * number has loaded.
     */
    public void onViewClicked() {
        if (mResponse != null && !TextUtils.isEmpty(mResponse.getMobile())) {
            Utils.dial(mResponse.getMobile());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
