/*
 * Shows the signed-in user's published goods as a paged list, fetched from the goods source
 * endpoint along with the last known coordinates. loadData requests the current page, and setData
 * applies the reply: it clears the list on refresh, appends the new rows and advances paging.
 * Goods and union-publish events from the event bus call refreshUI to reload the list. Each row
 * lets the user delete, share or republish its entry.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.BuySaleEntity;
import com.fenneren.api.bean.GoodsEntity;
import com.fenneren.api.bean.eventbus.GoodsMasterEvent;
import com.fenneren.api.bean.eventbus.UnionPublishEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.FaHuoUtils;
import com.fentetia.refrigeration.utils.GoodsUtils;
import com.fentetia.refrigeration.utils.LocationUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 发布记录
 */
public class LogisticsGoodsHistoryFragment extends BaseNewLazyLoadFragment implements AdapterView.OnItemLongClickListener {

    /**
     * The ButterKnife binder fills this field in onCreateView and nulls it in onDestroyView; the
     * request callbacks test it to skip work once the view is gone.
     */
    ListView mListView;

    private PublishRecodeAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistics_goods_history_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers the two subscriber methods below; the matching unregister call is in
        // onDestroy, not onDestroyView.
        EventUtils.register(this);

        mAdapter = new PublishRecodeAdapter();
        mListView.setAdapter(mAdapter);
        setNoDataContent("上百万司机在等待你的货源，快快发货吧！");
        mListView.setOnItemLongClickListener(this);
    }

    /**
     * 收到货源事件时刷新列表
     */
    @Subscribe
    public void onReceiveRefreshEvent(GoodsMasterEvent event) {
        refreshUI();
    }

    /**
     * Reloads the list after a union publish event, the same way as after a goods event.
     */
    @Subscribe
    public void onReceiveUnionPublishEvent(UnionPublishEvent event) {
        refreshUI();
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Without a login, no request is sent: rows left from an earlier load are cleared and the
        // loading state is stopped. mAdapter is assigned only in onViewCreated, hence the null
        // check.
        if (!UserUtils.isLogin()) {
            if (mAdapter != null) {
                mAdapter.clear();
            }
            stopAndDismiss();
            return;
        }

        showLoadingDialog();

        AMapLocation location = LocationUtils.getMapLocation();

        // Coordinates are sent as strings and stay empty when no location is known; in that case a
        // new location request starts with a null callback, and this request still goes out
        // without coordinates.
        String lat = "";
        String lon = "";

        if (location != null) {
            lat = location.getLatitude() + "";
            lon = location.getLongitude() + "";
        } else {
            LocationUtils.location(null);
        }

        // The page index is sent as text, so index 2 is sent as "2".
        HttpApiImpl.getApi().get_goods_source_list("", lat, lon, getPageIndex() + "", new OkHttpClientManager.ResultCallback<BuySaleEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // Both callbacks return early when mListView is null, which is the case after
                // onDestroyView unbinds the views, so a late reply never touches a destroyed list.
                if (mListView == null) {
                    return;
                }

                stopAndDismissAndIsShowEmpty(false, mAdapter);
            }

            @Override
            public void onResponse(BuySaleEntity entity) {
                if (mListView == null) {
                    return;
                }

                // A reply that fails isRightData is shown as a toast and leaves the adapter
                // unchanged; the stop call below runs in either case.
                if (HttpUtils.isRightData(entity)) {
                    setData(entity);
                } else {
                    ToastUtils.showToast(entity);
                }

                stopAndDismissAndIsShowEmpty(true, mAdapter);
            }
        });
    }

    /**
     * Applies one page of results. A refresh first empties the adapter; then a non-empty list is
     * appended and the page index advanced. An empty or null list leaves the page index as it was,
     * so the next load asks for the same page again. setPages records the page count from the
     * reply in every case.
     */
    private void setData(BuySaleEntity entity) {
        if (isRefresh()) {
            mAdapter.clear();
        }

        List<GoodsEntity> list = entity.getList();

        if (AppCommonUtils.notEmpty(list)) {
            mAdapter.addAll(list);
            addPageIndex();
        }

        setPages(entity.getPages());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtils.unregister(this);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves the long press unconsumed, so this listener adds no long-click
        // action of its own.
        return false;
    }

    /**
     * Binds each GoodsEntity to an item_publish_recode row and wires the row's delete, share and
     * republish controls to that row's own entity.
     */
    public class PublishRecodeAdapter extends BaseListAdapter<GoodsEntity> {
        @Override
        protected int getLayoutRes(int position) {
            return R.layout.item_publish_recode;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, final GoodsEntity data, int position) {
            holder.setText(R.id.shipping_type_tv, data.getShipping_type());

            // Delete asks for confirmation first; only the right-hand button gets a listener here,
            // and it deletes by id through GoodsUtils.
            holder.getView(R.id.history_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog dialog = new CustomDialog(LogisticsGoodsHistoryFragment.this.getActivity());
                    dialog.setCustomMessage("确定要删除吗？");
                    dialog.setLeftText("取消").setRightText("确定");
                    dialog.setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoodsUtils.deleteGoods(data.getId());
                        }
                    });
                    dialog.show();
                }
            });

            holder.setOnClickListener(R.id.send_to_wx_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsUtils.showShareDialog(data);
                }
            });

            holder.setOnClickListener(R.id.history_re_publish, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FaHuoUtils.fahuo(data.getId());
                }
            });

            // Addresses are plain joins of the province, city and area names with no separator; a
            // null part shows as the text "null".
            holder.setText(R.id.start_address_tv, data.getStart_province_name() + data.getStart_city_name() + data.getStart_area_name());
            holder.setText(R.id.end_address_tv, data.getEnd_province_name() + data.getEnd_city_name() + data.getEnd_area_name());
            // Each %s takes one getter's value in order, so name "fish", weight "10", car length
            // "9.6", type "box" and use "whole" give "fish/10吨/9.6米 占用车长：box/whole".
            holder.setText(R.id.other_info_tv, String.format("%s/%s吨/%s米 占用车长：%s/%s", data.getGoods_name(), data.getGoods_weight(), data.getCar_length(), data.getCar_type(), data.getUse_car_length()));
        }

        /**
         * Deletes one entry on the server by id. On success it shows a toast and reloads the whole
         * list through refreshUI; on failure it shows the exception or the server's reply as a
         * toast. The row's delete dialog goes through GoodsUtils.deleteGoods, not this method.
         */
        @Override
        public void delete(GoodsEntity entity) {
            HttpApiImpl.getApi().del_classify_info(entity.getId(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(BaseEntity entity) {
                    if (HttpUtils.isRightData(entity)) {
                        ToastUtils.showToast("删除成功");
                        LogisticsGoodsHistoryFragment.this.refreshUI();
                    } else {
                        ToastUtils.showToast(entity);
                    }
                }
            });
        }
    }
}
