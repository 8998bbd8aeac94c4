/*
 * Lists the job postings published by the logged-in user and lets each one be opened, republished,
 * taken down or put back up, shared or deleted. loadData fetches a page keyed by the pid cursor,
 * and setData appends the rows and moves the cursor to the last row's id. Row actions run through
 * MyJobAdapter, whose confirmation dialogs call onOffRecord or deleteRecord. A successful server
 * change either reloads the whole list through refreshUI or, for a delete, removes the row
 * locally.
 */
package com.fentetia.refrigeration.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetJobListResponse;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SubImageAdapter;
import com.fentetia.refrigeration.dialog.ShareContentDialog;
import com.fentetia.refrigeration.ui.FindWorkDetailActivity;
import com.fentetia.refrigeration.ui.VideoPlayerActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import java.util.List;

public class MyPublishFindWorkFragment extends BaseNewLazyLoadFragment {

    @Bind(R.id.list_view)
    ListView mListView;
    private MyJobAdapter mMyJobAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_publish_find_work_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mMyJobAdapter = new MyJobAdapter();
        mListView.setAdapter(mMyJobAdapter);

        // Empty-state message meaning the user has published no job postings.
        setNoDataContent("您未发布任何招聘");
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Without a login no request is sent; the loading state ends with false and the empty view
        // is checked straight away.
        if (!UserUtils.checkLogin()) {
            stopAndDismissAndIsShowEmpty(false, mMyJobAdapter);
            return;
        }

        showLoadingDialog();

        // Both outcomes end with stopAndDismissAndIsShowEmpty, so the empty view is re-checked
        // against the adapter after every request.
        OkHttpClientManager.ResultCallback<GetJobListResponse> callback = new OkHttpClientManager.ResultCallback<GetJobListResponse>() {
            @Override
            public void onError(Request request, Exception e) {

                stopAndDismissAndIsShowEmpty(false, mMyJobAdapter);
            }

            @Override
            public void onResponse(GetJobListResponse response) {

                // A rejected response shows the server message and still ends with the same true
                // flag as a good one; only a network error passes false.
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }

                stopAndDismissAndIsShowEmpty(true, mMyJobAdapter);
            }
        };

        // getPid is the paging cursor, which setData sets to the id of the last row received, so
        // each load-more passes that id back to the server.
        HttpApiImpl.getApi().get_my_job_info(getPid(), callback);
    }

    private void setData(GetJobListResponse response) {
        // A refresh clears the existing rows so the new page replaces them rather than extending
        // them.
        if (isRefresh()) {
            mMyJobAdapter.clear();
        }

        List<GetJobListResponse.JobEntity> list = response.getList();
        mMyJobAdapter.addAll(list);

        // The cursor moves only when the page has a last item; for an empty page it keeps its
        // previous value, so the next load-more repeats the same request.
        GetJobListResponse.JobEntity last = ListUtils.getLast(list);
        if (last != null) {
            setPid(last.getId());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Binds one row per posting and owns the row actions; positions captured at bind time are used
     * to look the posting up again when a dialog is confirmed.
     */
    private class MyJobAdapter extends BaseListAdapter<GetJobListResponse.JobEntity> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_my_publish_job_layout;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, final GetJobListResponse.JobEntity data, final int position) {
            holder.setText(R.id.publish_time, data.getAddtime());
            holder.setText(R.id.classify_name_tv, data.getTypename());

            TextView messageTv = holder.getView(R.id.message);
            messageTv.setText(data.getContent());

            View videoImageLayout = holder.getView(R.id.video_image_layout);
            final ImageView videoImageIv = holder.getView(R.id.video_image_iv);
            final String videoUrl = data.getVideo();

            final MyGridView gridView = holder.getView(R.id.grid_view);

            // A posting shows either its video thumbnail or its image grid, never both. A
            // non-empty video URL wins, and a posting with neither shows no media.
            if (TextUtils.isEmpty(videoUrl)) {
                videoImageLayout.setVisibility(View.GONE);

                final List<CommonImageEntity> photo_arr = data.getImgs();
                if (photo_arr != null && photo_arr.size() > 0) {

                    gridView.setVisibility(View.VISIBLE);

                    SubImageAdapter adapter = new SubImageAdapter(photo_arr);
                    gridView.setAdapter(adapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // This position is the tapped image's index within the grid, not the
                            // row position, and it selects which picture is shown enlarged.
                            AppCommonUtils.showBig(position, photo_arr, view);
                        }
                    });
                } else {
                    gridView.setVisibility(View.GONE);
                }
            } else {
                videoImageLayout.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);

                // The thumbnail path is resolved to a full URL once and reused both for display
                // and as the preview image passed to the player.
                final String imageUrl = KeyUrl.getRealUrl(data.getVideo_thumb());
                ImageHelper.display(imageUrl, videoImageIv);
                videoImageIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The video path is resolved only when the thumbnail is tapped, and it is
                        // opened as a network video.
                        String videoPath = KeyUrl.getRealUrl(videoUrl);

                        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                        intent.putExtra("video_path", videoPath);
                        intent.putExtra("video_image_path", imageUrl);
                        intent.putExtra("type", VideoPlayerActivity.TYPE_NET);
                        startActivity(intent);
                    }
                });
            }

            // Delete and the take-down/put-up button ask for confirmation first, while republish
            // sends its request at once.
            holder.getView(R.id.right_delete_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(position);
                }
            });

            holder.setOnClickListener(R.id.republish_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh_job_info(data.getId());
                }
            });

            holder.setOnClickListener(R.id.root_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toInfo(data);
                }
            });
            // Taps on the empty part of the image grid also open the detail screen, so the grid
            // does not swallow clicks meant for the row.
            gridView.setOnTouchBlankPositionListener(new MyGridView.OnTouchBlankPositionListener() {
                @Override
                public void onTouchBlank(MotionEvent event) {
                    toInfo(data);
                }
            });

            // An is_del of "1" marks a posting that is down. The button then reads as put back up
            // and republishing is hidden; otherwise it reads as take down and republishing is
            // shown.
            if (TextUtils.equals(data.getIs_del(), "1")) {
                holder.setText(R.id.down_goods_tv, "上架");

                holder.setVisibility(R.id.share_tv, false);
                holder.setVisibility(R.id.republish_tv, false);
            } else {
                holder.setText(R.id.down_goods_tv, "下架");

                holder.setVisibility(R.id.share_tv, true);
                holder.setVisibility(R.id.republish_tv, true);
            }
            // Whatever the status, the share button ends up hidden after this call, so its click
            // listener below is reachable only if this visibility changes.
            holder.setVisibility(R.id.share_tv, false);

            holder.setOnClickListener(R.id.down_goods_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDownGoodsDialog(position);
                }
            });

            holder.setOnClickListener(R.id.share_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = data.getContent();

                    ShareContentDialog shareContentDialog = new ShareContentDialog(getActivity());
                    shareContentDialog.setShareContent(content);
                    shareContentDialog.show();
                }
            });
        }

        /**
         * Opens the detail screen with the posting id under the key "data".
         */
        private void toInfo(GetJobListResponse.JobEntity data) {
            Intent intent = new Intent(getContext(), FindWorkDetailActivity.class);
            intent.putExtra("data", data.getId());
            startActivity(intent);
        }

        /**
         * Republishes one posting. The progress dialog is dismissed on both outcomes before any
         * toast, and a success reloads the list through refreshUI.
         */
        private void refresh_job_info(String job_id) {
            showDialog();
            HttpApiImpl.getApi().refresh_job_info(job_id, new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {

                    dismiss();

                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(BaseEntity response) {
                    dismiss();

                    if (HttpUtils.isRightData(response)) {
                        refreshUI();

                        ToastUtils.showToast("刷新招聘信息成功");
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            });
        }

        private void showDownGoodsDialog(final int position) {
            // The dialog is built on the activity that CustomActivityManager currently tracks as
            // topmost.
            Activity topActivity = CustomActivityManager.getScreenManager().currentActivity();

            CustomDialog dialog = new CustomDialog(topActivity);
            GetJobListResponse.JobEntity dataByPosition = (GetJobListResponse.JobEntity) getData(position);

            String is_del = dataByPosition.getIs_del();
            // The confirmation text follows the same is_del rule as the row button: it asks to put
            // the posting back up when is_del is "1" and to take it down otherwise.
            if (TextUtils.equals(is_del, "1")) {
                dialog.setCustomMessage("确定上架该招聘吗？");
            } else {
                dialog.setCustomMessage("确定下架该招聘吗？");
            }
            dialog.setLeftText("取消");
            dialog.setRightText("确定");
            dialog.setRightListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    onOffRecord(position);
                }
            });

            dialog.show();
        }


        private void showDeleteDialog(final int position) {
            Activity topActivity = CustomActivityManager.getScreenManager().currentActivity();

            CustomDialog dialog = new CustomDialog(topActivity);
            dialog.setCustomMessage("确定要删除吗？");
            dialog.setLeftText("取消");
            dialog.setRightText("确定");
            dialog.setRightListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    deleteRecord(position);
                }
            });

            dialog.show();
        }

        private void onOffRecord(final int position) {
            // is_del is read before the request and captured, so the success toast names the
            // action that was requested.
            final GetJobListResponse.JobEntity dataByPosition = (GetJobListResponse.JobEntity) this.getData(position);

            final String is_del = dataByPosition.getIs_del();

            OkHttpClientManager.ResultCallback callback = new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {


                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(BaseEntity response) {

                    if (HttpUtils.isRightData(response)) {
                        if (TextUtils.equals(is_del, "1")) {
                            ToastUtils.showToast("上架成功");
                        } else {
                            ToastUtils.showToast("下架成功");
                        }

                        refreshUI();

                    } else {
                        ToastUtils.showToast(response);
                    }

                }
            };

            // "1" sends the put-up request, and anything else, null included, sends the take-down
            // request; both share one callback.
            if (TextUtils.equals(is_del, "1")) {
                HttpApiImpl.getApi().on_job_info(dataByPosition.getId(), callback);
            } else {
                HttpApiImpl.getApi().off_job_info(dataByPosition.getId(), callback);
            }
        }

        /**
         * Deletes the posting on the server and, on success, removes the row at the captured
         * position from the adapter without reloading the list.
         */
        private void deleteRecord(final int position) {
            final GetJobListResponse.JobEntity dataByPosition = (GetJobListResponse.JobEntity) this.getData(position);

            HttpApiImpl.getApi().del_job_info(dataByPosition.getId(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {


                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(BaseEntity response) {

                    if (HttpUtils.isRightData(response)) {
                        ToastUtils.showToast("删除成功");
                        delete(position);
                    } else {
                        ToastUtils.showToast(response);
                    }

                }
            });
        }

    }
}
