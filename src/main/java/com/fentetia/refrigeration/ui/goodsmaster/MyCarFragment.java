/*
 * Shows the logged-in user's own vehicle listings as a paged list and lets each row be switched on
 * or off or deleted. loadData fetches a page from get_car_list, sending the id kept by getPid as
 * pre_id. setData then appends the rows and stores the last row's id through setPid, so each
 * following request continues after it. The nested CarAdapter renders each row, opens the video
 * player or the image viewer, and sends del_car and car_status requests. An AddCarEvent or a
 * successful status change calls refreshUI, and the event subscription lasts from onViewCreated to
 * onDestroyView.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.api.bean.GetCarListEntity;
import com.fenneren.api.bean.GetCarListRequest;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.DividerDecoration;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ChildRecyclerView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SubBuySaleAdapter;
import com.fentetia.refrigeration.entity.event.AddCarEvent;
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.ui.VideoPlayerActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyCarFragment extends BaseNewLazyLoadFragment {

    /**
     * Assigned by the generated view binder and set back to null on unbind, which is why the
     * network callbacks check it before touching the list.
     */
    public ChildRecyclerView mListView;
    private CarAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_car, container, false);
        // Binding has to happen before onViewCreated uses mListView; onDestroyView undoes it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so onAddCarEvent is only delivered
        // while the view exists.
        EventUtils.register(this);
        mListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mListView.addItemDecoration(new DividerDecoration(R.color.line, 1));
        mAdapter = new CarAdapter();
        mListView.setAdapter(mAdapter);
        setNoDataContent("赶快上报车源吧，让更多货主联系你！");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Without a login no request is made: any rows already shown are cleared, and the list is
        // closed out with false, the same flag used after a failed request.
        if (!UserUtils.isLogin()) {
            if (mAdapter != null) {
                mAdapter.clear();
            }
            stopAndDismissAndIsShowEmpty(false, mAdapter);
        } else {
            showLoadingDialog();
            GetCarListRequest request = new GetCarListRequest();
            // When no user info is cached, uid stays unset and the request is still sent.
            UserInfo userInfo = UserUtils.getCacheUserInfo();
            if (userInfo != null) {
                request.uid = userInfo.getUid();
            }
            // pre_id acts as a cursor: it holds the id of the last row of the previous page, as
            // stored by setData.
            request.pre_id = getPid();
            HttpApiImpl.getApi().get_car_list(request, new OkHttpClientManager.ResultCallback<GetCarListEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A null list means ButterKnife.unbind has already run in onDestroyView, so
                    // the result is dropped instead of touching a destroyed view.
                    if (mListView == null) {
                        return;
                    }
                    stopAndDismissAndIsShowEmpty(false, mAdapter);
                }


                @Override
                public void onResponse(GetCarListEntity response) {
                    if (mListView == null) {
                        return;
                    }
                    // On a rejected response the current rows stay as they are and the server
                    // message is toasted; in both cases the list is closed out with true.
                    if (HttpUtils.isRightData(response)) {
                        setData(response);
                    } else {
                        ToastUtils.showToast(response);
                    }
                    stopAndDismissAndIsShowEmpty(true, mAdapter);
                }
            });
        }
    }

    private void setData(GetCarListEntity response) {
        // A refresh replaces the rows; otherwise the new page is appended to the ones already
        // shown.
        if (isRefresh()) {
            mAdapter.clear();
        }
        List<GetCarListEntity.CarEntity> list = response.getList();
        // An empty page leaves both the rows and the stored cursor unchanged.
        if (ListUtils.notEmpty(list)) {
            mAdapter.addAll(list);
            // Example: for a page whose rows have ids 40, 39 and 38, the value 38 is stored, and
            // the next loadData sends it as pre_id.
            GetCarListEntity.CarEntity carEntity = ListUtils.getLast(list);
            if (carEntity != null) {
                setPid(carEntity.getId());
            }
        }
    }

    /**
     * Delivered through EventBus while the fragment is registered; any AddCarEvent reloads the
     * list through refreshUI.
     */
    @Subscribe
    public void onAddCarEvent(AddCarEvent event) {
        refreshUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated; unbind then nulls mListView, which any
        // pending callbacks check.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    protected boolean autoLoadMore() {
        return true;
    }

    /**
     * Row adapter for the vehicle list; its click handlers call back into the fragment's dialog,
     * refreshUI and startActivity.
     */
    private class CarAdapter extends CustomQuickRecyclerAdapter<GetCarListEntity.CarEntity> {

        /**
         * Format template with one %s for the owner's uid; SubBuySaleAdapter receives it for the
         * grid, and showBig formats it into the head_part extra.
         */
        private String imgUrl = "http://media.cargo-app.example/uploads/car/%s/";

        public CarAdapter() {
            super(R.layout.item_my_car);
        }

        @Override
        public void showData(BaseViewHolder holder, final GetCarListEntity.CarEntity data, final int position) {
            holder.setText(R.id.start_address_tv, AppCommonUtils.formatZhuanXianAddress(data.getStart_province_name(), data.getStart_city_name(), data.getStart_area_name()));
            holder.setText(R.id.end_address_tv, AppCommonUtils.formatZhuanXianAddress(data.getEnd_province_name(), data.getEnd_city_name(), data.getEnd_area_name()) + "（方向）");
            // The vehicle line joins length, the metre unit, type and number, so a length of 9.6
            // gives "9.6米/" followed by type, a slash and number.
            holder.setText(R.id.car_info_tv, data.getLength_name() + "米/" + data.getType_name() + "/" + data.getNumber());
            holder.setText(R.id.car_master_tv, data.getMobile());
            holder.setText(R.id.time_tv, data.getAddtime());
            String is_show = data.getIs_show();
            // A row counts as enabled only when is_show is exactly "1"; null, empty, "0" or any
            // other value counts as closed. The isEmpty check keeps equals from running on a null
            // string.
            final boolean isEnableCar = (!TextUtils.isEmpty(is_show) && is_show.equals("1"));
            TextView carStatusTv = holder.getView(R.id.car_status);
            carStatusTv.setEnabled(isEnableCar);
            TextView enableCarTv = holder.getView(R.id.enable_car_tv);
            // Enabled rows show the close action with an open status and closed rows the reverse,
            // so the button offers the opposite of the current state.
            if (isEnableCar) {
                enableCarTv.setText("关闭");
                carStatusTv.setText("开启中");
            } else {
                enableCarTv.setText("开启");
                carStatusTv.setText("已关闭");
            }
            // Listeners are reassigned on every bind so a recycled view acts on the row it now
            // shows; the captured flag and entity belong to this row.
            enableCarTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enableCar(isEnableCar, data);
                }
            });
            holder.getView(R.id.delete_car_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCar(position, data);
                }
            });
            initGoodsImages(holder, data);
        }


        private void initGoodsImages(BaseViewHolder holder, final GetCarListEntity.CarEntity data) {
            ImageView videoImageView = holder.getView(R.id.video_image_iv);
            View videoLayout = holder.getView(R.id.video_image_layout);
            GridView gridView = holder.getView(R.id.grid_view);
            // A video takes precedence: when a video name is present, the image grid is hidden
            // even if the row also has images.
            if (!TextUtils.isEmpty(data.getVideo())) {
                // Each branch sets both visibilities because a recycled row may still show the
                // layout of its previous data.
                videoLayout.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                // The thumbnail path is KeyUrl's uid-based video image folder plus the 400
                // thumbnail name; the same path is handed on to the player.
                final String imagePath = KeyUrl.getVideoImagePath(data.getUid()) + data.getVideo_thumb_400();
                ImageHelper.display(imagePath, videoImageView);
                videoImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The video path comes from a fixed template with the uid filled into %s,
                        // followed by the video file name, and is sent with TYPE_NET as the type
                        // extra.
                        String path = String.format("http://media.cargo-app.example/uploads/video/%s/", data.getUid()) + data.getVideo();
                        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                        intent.putExtra("video_path", path);
                        intent.putExtra("video_image_path", imagePath);
                        intent.putExtra("type", VideoPlayerActivity.TYPE_NET);
                        startActivity(intent);
                    }
                });
            } else {
                videoLayout.setVisibility(View.GONE);
                final List<CommonImageEntity> photo_arr = data.getImgs();
                if (photo_arr != null && photo_arr.size() > 0) {
                    gridView.setVisibility(View.VISIBLE);
                    gridView.setAdapter(new SubBuySaleAdapter(photo_arr, data.getUid(), imgUrl));
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The grid position is passed on as the index of the tapped image
                            // within photo_arr.
                            showBig(position, photo_arr, data.getUid(), imgUrl, view);
                        }
                    });
                } else {
                    gridView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * 显示图片大图
         */
        public void showBig(int position, List<CommonImageEntity> fileNames, String uid, String path, View view) {
            // Only the picture names are copied; the uid-formatted prefix travels separately as
            // head_part, and item carries the tapped index.
            ArrayList<String> fileLists = new ArrayList<>();
            for (CommonImageEntity entity : fileNames) {
                fileLists.add(entity.getPicture());
            }
            Intent intent = new Intent(getContext(), CommonBigViewPagerActivity.class);
            intent.putStringArrayListExtra("image_part", fileLists);
            intent.putExtra("head_part", String.format(path, uid));
            intent.putExtra("item", position);
            AppCommonUtils.startActivity(intent, view, getActivity());
        }


        /**
         * Removes the row at the position captured when it was bound. Success is judged by status
         * 1 here rather than by HttpUtils.isRightData, and the dialog is dismissed on both
         * outcomes.
         */
        private void deleteCar(final int position, final GetCarListEntity.CarEntity entity) {
            showDialog();
            HttpApiImpl.getApi().del_car(entity.getId(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    MyCarFragment.this.dismiss();
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(BaseEntity response) {
                    MyCarFragment.this.dismiss();
                    if (response.getStatus() == 1) {
                        // Only this row is removed from the adapter; the list is not reloaded.
                        CarAdapter.this.remove(position);
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            });
        }

        /**
         * The request always asks for the opposite state: an enabled row sends is_show "0" with
         * type "1", and a closed row sends is_show "1" with type "0". On success the whole list is
         * reloaded through refreshUI, so every row is rebuilt from fresh data.
         */
        private void enableCar(boolean isEnableCar, final GetCarListEntity.CarEntity entity) {
            showDialog();
            final String is_show = isEnableCar ? "0" : "1";
            final String type = isEnableCar ? "1" : "0";
            HttpApiImpl.getApi().car_status(entity.getId(), is_show, type, new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    MyCarFragment.this.dismiss();
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(BaseEntity response) {
                    MyCarFragment.this.dismiss();
                    if (HttpUtils.isRightData(response)) {
                        refreshUI();
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            });
        }
    }
}
