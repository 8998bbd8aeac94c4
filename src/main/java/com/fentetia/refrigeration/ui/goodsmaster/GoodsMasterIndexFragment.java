/*
 * Shows logged-in users a list of posted cars, topped by a header row of filters for start place,
 * destination, and car length and type. Every filter dialog writes into the shared mRequest and
 * then calls refreshUI, and loadData sends that same request to get_car_list. resolve then adds
 * the returned rows and passes the last car id to setPid. Event bus subscriptions refresh the list
 * after a car is added or a user logs in; they are registered in onViewCreated and dropped in
 * onDestroyView. CarsAdapter binds each car row and shows either a video thumbnail or a photo
 * grid.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.api.bean.FilterCarLengthAndTypeEntity;
import com.fenneren.api.bean.GetCarListEntity;
import com.fenneren.api.bean.GetCarListRequest;
import com.fenneren.api.bean.eventbus.UserLoginChangeEvent;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.DividerDecoration;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SubBuySaleAdapter;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.SelectAddressEntity;
import com.fentetia.refrigeration.dialog.SelectCityWithHistoryDialog;
import com.fentetia.refrigeration.dialog.ZhuanXianSelectCarLengthAndCarTypeDialog;
import com.fentetia.refrigeration.entity.event.AddCarEvent;
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.ui.VideoPlayerActivity;
import com.fentetia.refrigeration.ui.ZhuanXianCarDetailActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 找车
 */

public class GoodsMasterIndexFragment extends BaseNewLazyLoadFragment implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView, so it can only be used between those two calls.
     */
    RecyclerView mListView;
    private CarsAdapter mCarsAdapter;
    /**
     * Header view placed above the car rows. The three TextViews below are looked up inside it in
     * onViewCreated rather than bound by ButterKnife, so unbind leaves them set.
     */
    View mFilterLayout;
    TextView mStartAddressTv;
    TextView mEndAddressTv;
    TextView mGoodsTypeTv;
    /**
     * Label colors for a filter that is unset (mNormalColor) or chosen (mSelectColor). They are
     * read from resources in onViewCreated and stay 0 until then.
     */
    private int mNormalColor;
    private int mSelectColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.goods_master_layout, container, false);
        // Must run before onViewCreated, which uses mListView straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Shared query state. The address pickers, the length and type dialog and mResetCallback all
     * change it, and loadData sends it as it stands. mResetCallback replaces the whole object, so
     * the callbacks read this field each time instead of keeping their own reference.
     */
    GetCarListRequest mRequest = new GetCarListRequest();

    @Override
    protected void loadData() {
        super.loadData();
        // Without a login no request is sent: rows already shown are cleared and the loading state
        // is ended. mCarsAdapter is checked because it is null until onViewCreated has run.
        if (!UserUtils.isLogin()) {
            if (mCarsAdapter != null)
                mCarsAdapter.clear();
            stopAndDismiss();
            return;
        }
        // pre_id takes the value of getPid, which resolve updates through setPid with the id of
        // the last car received, so each request names the last car already shown.
        mRequest.pre_id = getPid();
        showLoadingDialog();
        HttpApiImpl.getApi().get_car_list(mRequest, new OkHttpClientManager.ResultCallback<GetCarListEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request only ends the loading state. No message is shown, and the list
                // keeps its current rows.
                stopAndDismiss();
            }

            @Override
            public void onResponse(GetCarListEntity response) {
                stopAndDismiss();
                // Responses that HttpUtils.isRightData rejects are shown to the user as a toast
                // instead of being added to the list.
                if (HttpUtils.isRightData(response)) {
                    resolve(response);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtils.register(this);
        mNormalColor = AppCommonUtils.getCustomColor(R.color.color_66);
        mSelectColor = AppCommonUtils.getCustomColor(R.color.main_app_color);
        mListView.addItemDecoration(new DividerDecoration(R.color.line));
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCarsAdapter = new CarsAdapter();
        // Inflated with no parent so the adapter can attach it as a header. The filter views are
        // then found inside this header.
        mFilterLayout = LayoutInflater.from(getContext()).inflate(R.layout.header_goods_master_filter_layout, null);
        mCarsAdapter.addHeaderView(mFilterLayout);
        mFilterLayout.findViewById(R.id.start_address_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartAddress();
            }
        });
        mStartAddressTv = (TextView) mFilterLayout.findViewById(R.id.start_address_tv);
        mEndAddressTv = (TextView) mFilterLayout.findViewById(R.id.end_address_tv);
        mGoodsTypeTv = (TextView) mFilterLayout.findViewById(R.id.goods_type_tv);
        mFilterLayout.findViewById(R.id.end_address_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndAddress();
            }
        });
        mFilterLayout.findViewById(R.id.goods_type_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhuanXianSelectCarLengthAndCarTypeDialog zhuanXianSelectCarLengthAndCarTypeDialog = new ZhuanXianSelectCarLengthAndCarTypeDialog(getActivity());
                zhuanXianSelectCarLengthAndCarTypeDialog.setDialogCallback(new CommonDialogCallback<FilterCarLengthAndTypeEntity>() {
                    @Override
                    public void onResponse(FilterCarLengthAndTypeEntity response) {
                        // The lengths and types picked in the dialog are turned into ids by
                        // AppCommonUtils.getIds, replacing any earlier choice, before the refresh.
                        mRequest.length_id = AppCommonUtils.getIds(response.getLength());
                        mRequest.type_id = AppCommonUtils.getIds(response.getType());
                        refreshUI();
                    }
                });
                zhuanXianSelectCarLengthAndCarTypeDialog.show();
            }
        });
        mListView.setAdapter(mCarsAdapter);
        setNoDataContent("赶快上报车源吧，让更多货主联系你！");
        // Placed last so that mCarsAdapter, which resolve dereferences, already exists when a load
        // completes.
        refreshUI();
    }

    @Subscribe
    public void onAddCarEvent(AddCarEvent event) {
        // Refreshes with the current filters whenever an AddCarEvent arrives.
        refreshUI();
    }

    @Subscribe
    public void onUserLoginChangeEvent(UserLoginChangeEvent event) {
        // Only a login refreshes here. After a logout, the login check in loadData clears the rows
        // the next time it runs.
        if (event.isLogin()) {
            refreshUI();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onViewCreated, so each view lifetime registers the
        // fragment once and events stop once the view is gone.
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    private void resolve(GetCarListEntity response) {
        // On a refresh the old rows are dropped first; otherwise new rows are appended after the
        // existing ones.
        if (isRefresh()) {
            mCarsAdapter.clear();
        }
        List<GetCarListEntity.CarEntity> list = response.getList();
        // When ListUtils.notEmpty rejects the list, both the rows and the stored pid are left
        // unchanged.
        if (ListUtils.notEmpty(list)) {
            mCarsAdapter.addAll(list);
            // The last car's id becomes the pid for the next loadData. For example, cars with ids
            // 7, 5, 3 make the pid 3.
            GetCarListEntity.CarEntity carEntity = ListUtils.getLast(list);
            if (carEntity != null) {
                setPid(carEntity.getId());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the publish button, wired in the view binder, sends clicks here; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.index_publish_btn:
                startActivity(new Intent(getApplicationContext(), AddCarActivity.class));
                break;
        }
    }

    /**
     * Opens the destination picker. Both address pickers share mResetCallback, so a reset from
     * either one clears every filter.
     */
    private void showEndAddress() {
        SelectCityWithHistoryDialog selectCityDialog = new SelectCityWithHistoryDialog(getActivity());
        selectCityDialog.setTitle("目的地");
        selectCityDialog.setShowNation(true);
        selectCityDialog.setResetCallback(mResetCallback);
        selectCityDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
            @Override
            public void onResponse(SelectAddressEntity response) {
                // A null province keeps the province chosen earlier, while a null city or area
                // clears that level to an empty string. A province-only choice therefore still
                // drops an older city and area.
                if (response.getProvince() != null) {
                    mRequest.end_province_id = response.getProvince().getId();
                    mRequest.end_province_name = response.getProvince().getName();
                }
                if (response.getCity() != null) {
                    mRequest.end_city_id = response.getCity().getId();
                    mRequest.end_city_name = response.getCity().getName();
                } else {
                    mRequest.end_city_id = "";
                    mRequest.end_city_name = "";
                }
                if (response.getArea() != null) {
                    mRequest.end_area_id = response.getArea().getId();
                    mRequest.end_area_name = response.getArea().getName();
                } else {
                    mRequest.end_area_id = "";
                    mRequest.end_area_name = "";
                }
                // The label shows the most specific level that AppCommonUtils.isRightAddress
                // accepts, checking area, then city, then province. For example, province P, city
                // C and an empty area show C. If no level is accepted, the label returns to its
                // placeholder text and normal color.
                if (AppCommonUtils.isRightAddress(mRequest.end_province_name) || AppCommonUtils.isRightAddress(mRequest.end_city_name) || AppCommonUtils.isRightAddress(mRequest.end_area_name)) {
                    if (AppCommonUtils.isRightAddress(mRequest.end_area_name)) {
                        mEndAddressTv.setText(mRequest.end_area_name);
                    } else if (AppCommonUtils.isRightAddress(mRequest.end_city_name)) {
                        mEndAddressTv.setText(mRequest.end_city_name);
                    } else if (AppCommonUtils.isRightAddress(mRequest.end_province_name)) {
                        mEndAddressTv.setText(mRequest.end_province_name);
                    }
                    mEndAddressTv.setTextColor(mSelectColor);
                } else {
                    mEndAddressTv.setText("目的地");
                    mEndAddressTv.setTextColor(mNormalColor);
                }
                refreshUI();
            }
        });
        selectCityDialog.show();
    }

    /**
     * Runs when a picker's reset is used. A fresh GetCarListRequest drops the start, destination,
     * length and type filters together, both address labels return to their placeholders, and the
     * list is refreshed.
     */
    CommonDialogCallback<Object> mResetCallback = new CommonDialogCallback<Object>() {
        @Override
        public void onResponse(Object response) {
            mRequest = new GetCarListRequest();
            mStartAddressTv.setText("出发地");
            mStartAddressTv.setTextColor(mNormalColor);
            mEndAddressTv.setText("目的地");
            mEndAddressTv.setTextColor(mNormalColor);
            refreshUI();
        }
    };

    /**
     * Works like showEndAddress, but for the start_ fields of mRequest and for mStartAddressTv.
     */
    private void showStartAddress() {
        SelectCityWithHistoryDialog selectCityDialog = new SelectCityWithHistoryDialog(getActivity());
        selectCityDialog.setShowNation(true);
        selectCityDialog.setTitle("出发地");
        selectCityDialog.setResetCallback(mResetCallback);
        selectCityDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
            @Override
            public void onResponse(SelectAddressEntity response) {
                if (response.getProvince() != null) {
                    mRequest.start_province_id = response.getProvince().getId();
                    mRequest.start_province_name = response.getProvince().getName();
                }
                if (response.getCity() != null) {
                    mRequest.start_city_id = response.getCity().getId();
                    mRequest.start_city_name = response.getCity().getName();
                } else {
                    mRequest.start_city_id = "";
                    mRequest.start_city_name = "";
                }
                if (response.getArea() != null) {
                    mRequest.start_area_id = response.getArea().getId();
                    mRequest.start_area_name = response.getArea().getName();
                } else {
                    mRequest.start_area_id = "";
                    mRequest.start_area_name = "";
                }
                // Uses the same label rule as the destination: area, then city, then province,
                // otherwise the placeholder.
                if (AppCommonUtils.isRightAddress(mRequest.start_province_name) || AppCommonUtils.isRightAddress(mRequest.start_city_name) || AppCommonUtils.isRightAddress(mRequest.start_area_name)) {
                    if (AppCommonUtils.isRightAddress(mRequest.start_area_name)) {
                        mStartAddressTv.setText(mRequest.start_area_name);
                    } else if (AppCommonUtils.isRightAddress(mRequest.start_city_name)) {
                        mStartAddressTv.setText(mRequest.start_city_name);
                    } else if (AppCommonUtils.isRightAddress(mRequest.start_province_name)) {
                        mStartAddressTv.setText(mRequest.start_province_name);
                    }
                    mStartAddressTv.setTextColor(mSelectColor);
                } else {
                    mStartAddressTv.setText("出发地");
                    mStartAddressTv.setTextColor(mNormalColor);
                }
                refreshUI();
            }
        });
        selectCityDialog.show();
    }

    /**
     * Binds one GetCarListEntity.CarEntity per row using item_find_cars_layout. Rows are recycled,
     * so every listener and visibility is set again on each bind.
     */
    private class CarsAdapter extends CustomQuickRecyclerAdapter<GetCarListEntity.CarEntity> {

        /**
         * Format pattern whose %s is filled with the poster's uid in showBig. It is also passed to
         * SubBuySaleAdapter together with that uid.
         */
        private String imgUrl = "http://media.coldchain.example/uploads/car/%s/";

        public CarsAdapter() {
            super(R.layout.item_find_cars_layout);
        }

        @Override
        public void showData(BaseViewHolder holder, final GetCarListEntity.CarEntity data, int position) {
            ImageView iv_user_head = holder.getView(R.id.user_head);
            // The avatar path is the car's photo_100 value appended to a fixed upload prefix.
            // Tapping the avatar opens that poster's info through UserUtils.
            ImageHelper.display("http://media.coldchain.example/uploads/pic/" + data.getPhoto_100(), iv_user_head, R.mipmap.touxiang_placeholder);
            iv_user_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserUtils.toOtherUserInfo(data.getUid());
                }
            });

            holder.setText(R.id.car_master_tv, data.getUsername());
            // Joins length name, type name and number. For example, length 9.6, type T and number
            // 3 give 9.6米/T/3.
            holder.setText(R.id.car_info_tv, data.getLength_name() + "米/" + data.getType_name() + "/" + data.getNumber());
            holder.setText(R.id.start_address_tv, AppCommonUtils.formatZhuanXianAddress(data.getStart_province_name(), data.getStart_city_name(), data.getStart_area_name()));
            holder.setText(R.id.end_address_tv, AppCommonUtils.formatZhuanXianAddress(data.getEnd_province_name(), data.getEnd_city_name(), data.getEnd_area_name()) + "(方向)");
            holder.setText(R.id.time_tv, data.getAddtime());
            // Visibility is set both ways because a recycled row may still be showing the start
            // time of an earlier car.
            if (TextUtils.isEmpty(data.getStarttime())) {
                holder.setVisible(R.id.car_time_tv, false);
            } else {
                holder.setVisible(R.id.car_time_tv, true);
            }
            holder.setText(R.id.car_time_tv, data.getStarttime());
            // The dial, row and media listeners capture this bind's data, so a recycled row always
            // acts on the car it now shows.
            holder.getView(R.id.dial).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.dial(data.getMobile());
                }
            });
            holder.setOnClickListener(R.id.root_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ZhuanXianCarDetailActivity.class);
                    // Only the car id is passed, under the key data.
                    intent.putExtra("data", data.getId());
                    startActivity(intent);
                }
            });
            UserUtils.showMember(data.getIs_member(), holder.getView(R.id.is_member_layout));
            initGoodsImages(holder, data);
        }

        /**
         * A video takes priority. With a non-empty video name, the thumbnail is shown and the
         * photo grid hidden. Otherwise the grid shows the photos, or is hidden when there are
         * none.
         */
        private void initGoodsImages(BaseViewHolder holder, final GetCarListEntity.CarEntity data) {
            ImageView video_image_iv = holder.getView(R.id.video_image_iv);
            View video_image_layout = holder.getView(R.id.video_image_layout);
            GridView gridView = holder.getView(R.id.grid_view);
            if (!TextUtils.isEmpty(data.getVideo())) {
                video_image_layout.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                // Declared final so the click listener below can pass the same thumbnail path on
                // to the player.
                final String videoImage = KeyUrl.getVideoImagePath(data.getUid()) + data.getVideo_thumb_400();
                ImageHelper.display(videoImage, video_image_iv);
                video_image_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The video address is the uid-based folder followed by the video name.
                        // TYPE_NET marks it for the player as a network source.
                        String video_path = String.format("http://media.coldchain.example/uploads/video/%s/", data.getUid());
                        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                        intent.putExtra("video_path", video_path + data.getVideo());
                        intent.putExtra("video_image_path", videoImage);
                        intent.putExtra("type", VideoPlayerActivity.TYPE_NET);
                        startActivity(intent);
                    }
                });
            } else {
                video_image_layout.setVisibility(View.GONE);
                final List<CommonImageEntity> photo_arr = data.getImgs();
                if (photo_arr != null && photo_arr.size() > 0) {
                    gridView.setVisibility(View.VISIBLE);
                    // A new grid adapter is built on every bind, because a recycled grid may still
                    // hold another car's photos.
                    SubBuySaleAdapter gridViewAdapter = new SubBuySaleAdapter(photo_arr, data.getUid(), imgUrl);
                    gridView.setAdapter(gridViewAdapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            showBig(position, photo_arr, data.getUid(), imgUrl, view);
                        }
                    });
                } else {
                    gridView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Opens the full-size image pager at the tapped photo: picture names go in image_part, and
         * imgUrl with %s set to uid goes in head_part. For example, tapping the second photo sends
         * item 1. The activity is started from AppCommonUtils.getTopActivity with the tapped view
         * passed along.
         */
        public void showBig(int position, List<CommonImageEntity> list, String uid, String imgUrl, View view) {
            ArrayList<String> bigList = new ArrayList<>();
            for (CommonImageEntity bean : list) {
                bigList.add(bean.getPicture());
            }
            Activity topActivity = AppCommonUtils.getTopActivity();
            Intent intent = new Intent(topActivity, CommonBigViewPagerActivity.class);
            intent.putStringArrayListExtra("image_part", bigList);
            intent.putExtra("head_part", String.format(imgUrl, uid));
            intent.putExtra("item", position);
            AppCommonUtils.startActivity(intent, view, topActivity);
        }
    }

}
