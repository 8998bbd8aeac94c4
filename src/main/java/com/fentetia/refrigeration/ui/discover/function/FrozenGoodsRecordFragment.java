/*
 * Lists the frozen-goods posts for the cached user's uid, page by page. Each row can be opened,
 * republished, listed or delisted, deleted, copied or shared. loadData builds the request from the
 * stored last id and the uid, and setData fills the inner adapter and stores the next last id. The
 * adapter draws each row with either a video thumbnail or an image grid. Its actions call the
 * server, then reload the list through refreshUI, post a RefreshSellFrozenStoresEvent, or remove
 * the row locally. The toggle and delete actions read the entry back by position when the user
 * confirms.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.api.bean.GetFrozenGoodsListEntity;
import com.fenneren.api.bean.GetFrozenGoodsListRequest;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.RefreshSellFrozenStoresEvent;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.adapter.SubBuySaleAdapter;
import com.fentetia.refrigeration.dialog.ShareContentDialog;
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.ui.VideoPlayerActivity;
import com.fentetia.refrigeration.ui.shop.FrozenGoodsDetailActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class FrozenGoodsRecordFragment extends BaseNewLazyLoadFragment {
    ListView mListView;
    private FrozenGoodsStoreAdapter mFrozenGoodsStoreAdapter;
    /**
     * The request object is kept between loads, so uid and pre_id from one load stay set until
     * they are overwritten.
     */
    GetFrozenGoodsListRequest mGoodsListRequest = new GetFrozenGoodsListRequest();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frozen_goods_record_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFrozenGoodsStoreAdapter = new FrozenGoodsStoreAdapter(getContext());
        mListView.setAdapter(mFrozenGoodsStoreAdapter);
        setNoDataContent("您未发布任何动态");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Without a login no request is sent; loading ends and the empty view is decided from the
        // adapter's current rows.
        if (!UserUtils.checkLogin()) {
            stopAndDismissAndIsShowEmpty(false, mFrozenGoodsStoreAdapter);
            return;
        }

        showLoadingDialog();
        mGoodsListRequest.pre_id = getPid();
        UserInfo userInfo = UserUtils.getCacheUserInfo();

        // If no user is cached, uid keeps whatever value the request already had.
        if (userInfo != null) {
            mGoodsListRequest.uid = userInfo.getUid();
        }

        OkHttpClientManager.ResultCallback callback = new OkHttpClientManager.ResultCallback<GetFrozenGoodsListEntity>() {
            @Override
            public void onError(Request request, Exception error) {
                // A failed request ends loading the same way as the no-login path.
                stopAndDismissAndIsShowEmpty(false, mFrozenGoodsStoreAdapter);
            }

            @Override
            public void onResponse(GetFrozenGoodsListEntity response) {
                // Rows are filled before loading ends, so the empty-view check sees the new
                // adapter contents.
                setData(response);
                stopAndDismissAndIsShowEmpty(true, mFrozenGoodsStoreAdapter);
            }
        };

        HttpApiImpl.getApi().get_frozen_goods_list(mGoodsListRequest, callback);
    }

    private void setData(GetFrozenGoodsListEntity response) {
        // The clear runs before the status check, so a refresh that returns an error status
        // empties the list. A status of 1 counts as success.
        if (isRefresh()) {
            mFrozenGoodsStoreAdapter.clear();
        }
        if (response.getStatus() == 1) {
            List<GetFrozenGoodsListEntity.FrozenGoodsEntity> list = response.getList();
            mFrozenGoodsStoreAdapter.addAll(list);
            GetFrozenGoodsListEntity.FrozenGoodsEntity lastData = ListUtils.getLast(list);

            // The last entry's id becomes the next pre_id, and the page index moves on only after
            // a successful page. An empty list keeps the old id.
            if (lastData != null) {
                setPid(lastData.getId());
            }
            addPageIndex();
        } else {
            ToastUtils.showToast(response);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * This is an inner adapter, so its row actions can call the fragment's refreshUI,
     * startActivity and dialogs. getData, delete and context come from AbsAdapter.
     */
    private class FrozenGoodsStoreAdapter extends AbsAdapter<GetFrozenGoodsListEntity.FrozenGoodsEntity> {
        /**
         * This image folder template is passed, with the poster's uid, to the grid adapter.
         * showBig fills its %s with that uid.
         */
        private String imgUrl = "http://media.example/uploads/frozen_goods/%s/";
        public FrozenGoodsStoreAdapter(Context context) {
            super(context, R.layout.item_my_frozen_goods_stores_layout);
        }

        @Override
        public void showData(AbsAdapter.ViewHolder holder, final GetFrozenGoodsListEntity.FrozenGoodsEntity data, final int position) {
            TextView gongQiuTv = (TextView) holder.getView(R.id.gong_qiu_tv);

            // Supply posts get the supply badge colours and an order action label. Any other
            // status gets the purchase-request style and a view-details label.
            if (AppCommonUtils.isSupply(data.getSupply_status())) {
                gongQiuTv.setBackgroundResource(R.drawable.sheng_xian_gong_ying_bg_shape);
                gongQiuTv.setTextColor(getContext().getResources().getColor(R.color.sub5_color));
                gongQiuTv.setText("供应");
                holder.setText(R.id.qu_ding_huo_tv, "去订货");
            } else {
                gongQiuTv.setBackgroundResource(R.drawable.sheng_xian_qiu_gou_bg_shape);
                gongQiuTv.setTextColor(getContext().getResources().getColor(R.color.sub_color));
                gongQiuTv.setText("求购");
                holder.setText(R.id.qu_ding_huo_tv, "查看详情");
            }

            holder.setText(R.id.publish_time, data.getAddtime());
            holder.setText(R.id.classify_name_tv, data.getClassifyname());
            holder.setText(R.id.origin_tv, data.getOrigin_name());

            TextView messageTv = (TextView) holder.getView(R.id.message);
            messageTv.setText(data.getContent());

            View videoImageLayout = holder.getView(R.id.video_image_layout);
            final ImageView videoImageIv = (ImageView) holder.getView(R.id.video_image_iv);
            String video = data.getVideo();
            MyGridView gridView = (MyGridView) holder.getView(R.id.grid_view);

            // A row shows either a video thumbnail or an image grid, never both. With no video and
            // no images, both areas are hidden.
            if (TextUtils.isEmpty(video)) {
                videoImageLayout.setVisibility(View.GONE);
                final List<CommonImageEntity> photo_arr = data.getImgs();

                if (photo_arr != null && photo_arr.size() > 0) {
                    gridView.setVisibility(View.VISIBLE);
                    gridView.setAdapter(new SubBuySaleAdapter(photo_arr, data.getUid(), imgUrl));
                    // Listeners are set again on each showData call, so a recycled row does not
                    // keep handlers for an earlier entry.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            showBig(position, photo_arr, data.getUid(), imgUrl);
                        }
                    });
                } else {
                    gridView.setVisibility(View.GONE);
                }
            } else {
                videoImageLayout.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                // The video file sits under a folder named by the uid; for example, uid 42 and
                // file a.mp4 give that folder followed by a.mp4. The thumbnail path comes from
                // KeyUrl plus the 400 thumbnail name.
                final String videoDir = String.format( "http://media.example/uploads/video/%s/", data.getUid());
                String imagePath = KeyUrl.getVideoImagePath(data.getUid());
                final String imageUrl = imagePath + data.getVideo_thumb_400();
                ImageHelper.display(imageUrl, videoImageIv);
                videoImageIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = videoDir + data.getVideo();
                        Intent in = new Intent(getContext(), VideoPlayerActivity.class);
                        in.putExtra("video_path", url);
                        in.putExtra("video_image_path", imageUrl);
                        in.putExtra("type", VideoPlayerActivity.TYPE_NET);
                        startActivity(in);
                    }
                });
            }

            // Delete and the on/off toggle capture only the position; the entry is read back
            // through getData when the action runs.
            holder.getView(R.id.right_delete_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(position);
                }
            });

            holder.setOnClickListener(R.id.republish_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Republishing sends only the post id.
                    refreshFrozeGoods(data.getId());
                }
            });

            holder.setOnClickListener(R.id.root_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toInfo(data);
                }
            });

            // Taps on empty grid space open the detail page, the same as a tap on the row.
            gridView.setOnTouchBlankPositionListener(new MyGridView.OnTouchBlankPositionListener() {
                @Override
                public void onTouchBlank(MotionEvent event) {
                    toInfo(data);
                }
            });

            // An is_del of "1" marks a delisted post: the toggle offers relisting and republish is
            // hidden. Otherwise the toggle offers delisting.
            if (TextUtils.equals(data.getIs_del(), "1")) {
                holder.setText(R.id.down_goods_tv, "上架");
                holder.setVisible(R.id.share_tv, false);
                holder.setVisible(R.id.republish_tv, false);
            } else {
                holder.setText(R.id.down_goods_tv, "下架");
                holder.setVisible(R.id.share_tv, true);
                holder.setVisible(R.id.republish_tv, true);
            }

            // Whatever the branch above chose, the share button ends up hidden on every row.
            holder.setVisible(R.id.share_tv, false);

            holder.setOnClickListener(R.id.down_goods_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDownGoodsDialog(position);
                }
            });

            holder.setOnClickListener(R.id.share_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String shareContent = data.getContent();
                    ShareContentDialog dialog = new ShareContentDialog(getActivity());
                    dialog.setShareContent(shareContent);
                    dialog.show();
                }
            });
            holder.setOnClickListener(R.id.copy_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = data.getContent();
                    AppCommonUtils.copyClipBoard(url);
                }
            });
        }

        private void toInfo(GetFrozenGoodsListEntity.FrozenGoodsEntity data) {
            // The detail screen receives only the post id, under the key data.
            Intent intent = new Intent(getContext(), FrozenGoodsDetailActivity.class);
            intent.putExtra("data", data.getId());
            startActivity(intent);
        }

        /**
         * Republishes the post. The dialog is dismissed on both outcomes, and on success the list
         * reloads through refreshUI.
         */
        private void refreshFrozeGoods(String id) {
            showDialog();
            HttpApiImpl.getApi().refresh_frozen_goods(id, new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception error) {
                    dismiss();
                    ToastUtils.showToast(error);
                }

                @Override
                public void onResponse(BaseEntity response) {
                    dismiss();
                    if (response.getStatus() == 1) {
                        refreshUI();
                        ToastUtils.showToast("刷新信息成功");
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            });
        }

        private void showDownGoodsDialog(final int point) {
            // The dialog host is whatever CustomActivityManager reports as its current activity.
            Activity currentActivity = CustomActivityManager.getScreenManager().currentActivity();
            CustomDialog dialog = new CustomDialog(currentActivity);
            // The is_del of the entry at that position picks the confirmation text, matching the
            // call onOffRecord will send.
            String is_del = ((GetFrozenGoodsListEntity.FrozenGoodsEntity) getData(point)).getIs_del();

            if (TextUtils.equals(is_del, "1")) {
                dialog.setCustomMessage("确定上架该商品吗？");
            } else {
                dialog.setCustomMessage("确定下架该商品吗？");
            }

            dialog.setLeftText("取消");
            dialog.setRightText("确定");
            dialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOffRecord(point);
                }
            });
            dialog.show();
        }

        private void showDeleteDialog(final int point) {
            Activity currentActivity = CustomActivityManager.getScreenManager().currentActivity();
            CustomDialog dialog = new CustomDialog(currentActivity);
            dialog.setCustomMessage("确定要删除吗？");
            dialog.setLeftText("取消");
            dialog.setRightText("确定");
            dialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteRecord(point);
                }
            });
            dialog.show();
        }

        private void onOffRecord(final int position) {
            final GetFrozenGoodsListEntity.FrozenGoodsEntity data = (GetFrozenGoodsListEntity.FrozenGoodsEntity) getData(position);
            // is_del is captured before the request, so the success toast names the action that
            // was sent even if the row changes meanwhile.
            final String is_del = data.getIs_del();

            OkHttpClientManager.ResultCallback callback = new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception error) {
                    // A failed toggle only shows the error; the list is left as it is.
                    ToastUtils.showToast(error);
                }

                @Override
                public void onResponse(BaseEntity response) {
                    if (response.getStatus() == 1) {
                        if (TextUtils.equals(is_del, "1")) {
                            ToastUtils.showToast("上架成功");
                        } else {
                            ToastUtils.showToast("下架成功");
                        }
                        // After a success, other screens are told through the event bus and this
                        // list reloads through refreshUI.
                        EventUtils.post(new RefreshSellFrozenStoresEvent());
                        refreshUI();
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            };

            // An is_del of "1" sends the relist call and any other value sends the delist call;
            // both use the callback above.
            if (TextUtils.equals(is_del, "1")) {
                HttpApiImpl.getApi().on_frozen_goods(data.getId(), callback);
            } else {
                HttpApiImpl.getApi().off_frozen_goods(data.getId(), callback);
            }

        }

        private void deleteRecord(final int position) {
            // The entry is fetched when the user confirms, so its id is fixed before the request
            // goes out.
            final GetFrozenGoodsListEntity.FrozenGoodsEntity data = (GetFrozenGoodsListEntity.FrozenGoodsEntity) getData(position);
            HttpApiImpl.getApi().del_frozen_goods(data.getId(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception error) {
                    ToastUtils.showToast(error);
                }

                @Override
                public void onResponse(BaseEntity response) {
                    if (response.getStatus() == 1) {
                        ToastUtils.showToast("删除成功");
                        EventUtils.post(new RefreshSellFrozenStoresEvent());
                        // Only the row that still holds this post is removed locally. The list is
                        // not reloaded.
                        for (int i = 0; i < FrozenGoodsStoreAdapter.this.getCount(); i++) {
                            // Rows are matched by id rather than by the clicked position, because
                            // rows may shift while the request runs. With no match, nothing is
                            // removed.
                            if (TextUtils.equals(((GetFrozenGoodsListEntity.FrozenGoodsEntity) getData(i)).getId(), data.getId())) {
                                delete(i);
                                break;
                            }
                        }
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            });
        }

        /**
         * Turns the image entries into picture names, fills the template's %s with the uid to get
         * the shared folder prefix, and opens the viewer at the tapped index.
         */
        public void showBig(int currentItem, List<CommonImageEntity> photoList, String uid, String img_head) {
            final ArrayList<String> image_part = new ArrayList<String>();
            for (CommonImageEntity info : photoList) {
                image_part.add(info.getPicture());
            }
            Intent intent = new Intent(context, CommonBigViewPagerActivity.class);
            intent.putStringArrayListExtra("image_part", image_part);
            intent.putExtra("head_part", String.format(img_head, uid));
            intent.putExtra("item", currentItem);
            context.startActivity(intent);
        }
    }
}
