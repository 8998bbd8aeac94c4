/*
 * Loads one nearby cold-storage listing, using the "id" in the fragment arguments, and shows it.
 * The screen has a swipeable image carousel, text fields and a dial action. After onViewCreated
 * reads the id, initData requests the record. A reply with status 1 goes to setData, which stores
 * the record in mResponse, builds one image page per file and fills the labels. Pull-to-refresh
 * calls loadData, which repeats the same request and rebuilds everything. onViewClicked later
 * reads the phone number from mResponse.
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
import com.fenneren.api.bean.NearbyRefrigerationInfoEntity;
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

public class MyNearbyRefrigerationInfoFragment extends BaseRefreshFragment {
    MyViewPager mViewPager;
    CirclePageIndicator mIndicator;
    PullToRefreshScrollView mRefreshScrollView;
    RelativeLayout mAdLayout;
    TextView mTitleTv;
    TextView mDescribeTv;
    TextView mAddressTv;
    TextView mManageNameTv;
    TextView mTemperatureNameTv;
    TextView mStorageNameTv;
    TextView mAcreageNameTv;
    /**
     * The record id from the arguments; every request uses it.
     */
    private String mId;
    /**
     * Stays null until the first successful reply, and the dial action does nothing while it is
     * null.
     */
    private NearbyRefrigerationInfoEntity.NearbyRefrigeration mResponse;
    private ViewPagerAdapter mPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_nearby_refrigeration_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the scroll view to the base class so pull gestures can call loadData.
        setRefreshView(mRefreshScrollView);

        if (getArguments() != null) {
            mId = getArguments().getString("id");
            // With a missing or empty id nothing is requested, and the views keep their layout
            // defaults.
            if (!TextUtils.isEmpty(mId)) {
                initData();
            }

        }
    }

    private void initData() {
        showDialog();
        HttpApiImpl.getApi().get_freezer_info(mId, new OkHttpClientManager.ResultCallback<NearbyRefrigerationInfoEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // mAdLayout works as a marker that the views are still bound, because unbind sets
                // it to null.
                if (mAdLayout == null) {
                    return;
                }
                ToastUtils.showToast(e);
                dismiss();
            }

            @Override
            public void onResponse(NearbyRefrigerationInfoEntity response) {
                if (mAdLayout == null) {
                    return;
                }
                dismiss();
                // Only a status of 1 counts as success; any other reply is shown as a toast and
                // the old data stays.
                if (response.getStatus() == 1) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private void setData(NearbyRefrigerationInfoEntity response) {
        mResponse = response.getInfo();
        final List<NearbyRefrigerationInfoEntity.NearbyRefrigeration.ImgsBean> imgs = mResponse.getImgs();
        // A null or empty image list hides the carousel area; the text fields are still filled
        // below.
        if (imgs != null && imgs.size() > 0) {
            mAdLayout.setVisibility(View.VISIBLE);
            //初始化轮播图
            List<View> ads = new ArrayList<>();
            // A shared prefix built from the owner's uid; each filename is added to it to make the
            // full image address.
            final String head = String.format("http://images.example/uploads/freezer/%s/", mResponse.getUid());
            // Holds only the bare filenames; the full-screen viewer receives them together with
            // the prefix.
            final ArrayList<String> images = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                NearbyRefrigerationInfoEntity.NearbyRefrigeration.ImgsBean imgsBean = imgs.get(i);
                images.add(imgsBean.getFilename());
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageHelper.display(head + imgsBean.getFilename(), imageView);
                ads.add(imageView);
                // Copies the loop index for the click handler, so tapping the third image opens
                // the viewer at item 2.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), CommonBigViewPagerActivity.class);
                        intent.putExtra("head_part", head);
                        intent.putExtra("image_part", images);
                        intent.putExtra("item", finalI);
                        startActivity(intent);
                    }
                });
            }
            // A new adapter is made on every load, so a refresh replaces the old pages instead of
            // adding to them.
            mPagerAdapter = new ViewPagerAdapter(ads);
            mViewPager.setAdapter(mPagerAdapter);
            mIndicator.setViewPager(mViewPager);
        } else {
            mAdLayout.setVisibility(View.GONE);
        }

        mTitleTv.setText(mResponse.getTitle());
        // Province, city and street are joined with no separator.
        mAddressTv.setText(mResponse.getProvince_name() + mResponse.getCity_name() + mResponse.getAddress());
        mDescribeTv.setText(mResponse.getDescribe());
        mManageNameTv.setText("经营类型：" + mResponse.getManage_name());
        mTemperatureNameTv.setText("温度类型：" + mResponse.getTemperature_name());
        mStorageNameTv.setText("存放类型：" + mResponse.getStorage_name());
        mAcreageNameTv.setText("面积：" + mResponse.getAcreage_name());
    }

    @Override
    protected void loadData() {
        initData();
    }

    public void onViewClicked() {
        // Does nothing before data has loaded or when the listing has no phone number.
        if (mResponse != null) {
            if (!TextUtils.isEmpty(mResponse.getMobile())) {
                Utils.dial(mResponse.getMobile());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, including mAdLayout, which the pending callbacks check.
        ButterKnife.unbind(this);
    }
}
