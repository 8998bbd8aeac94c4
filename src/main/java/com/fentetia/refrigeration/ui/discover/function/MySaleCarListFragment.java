/*
 * Shows a paged pull-to-refresh list of car trade listings for the cached user's uid, where each
 * row can be opened or deleted. onCreateView binds the list view, and onViewCreated installs the
 * adapter and starts the first refresh. Each loadData call then fetches one page, and setData
 * appends its items. Paging uses a cursor: the id of the last item received becomes pre_id of the
 * next request, carried in the shared request field.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetCarTradeListEntity;
import com.fenneren.api.bean.GetCarTradeListRequest;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.fragment.BaseRefreshFragment;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import java.util.List;

public class MySaleCarListFragment extends BaseRefreshFragment implements AdapterView.OnItemClickListener {


    /**
     * Reused for every page request, so pre_id and uid persist between calls; if the cached user
     * is later null, the uid from an earlier call is still sent.
     */
    GetCarTradeListRequest request = new GetCarTradeListRequest();

    private MySaleCarListAdapter mSaleCarListAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_sale_car_list, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }


    @Override
    protected void loadData() {
        showDialog();
        // Sends the cursor set by the previous setData; for example, if the last page ended with
        // an item of id 21, this request carries pre_id 21.
        request.pre_id = getPid();
        UserInfo cacheUserInfo = UserUtils.getCacheUserInfo();
        if (cacheUserInfo != null)
            request.uid = cacheUserInfo.getUid();
        // Both callbacks call stopAndDismiss first, so the dialog and refresh indicator close
        // whether the request fails or succeeds.
        HttpApiImpl.getApi().get_car_trade_list(request, new OkHttpClientManager.ResultCallback<GetCarTradeListEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                stopAndDismiss();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetCarTradeListEntity response) {
                stopAndDismiss();
                setData(response);
            }
        });
    }

    @Override
    protected void clearData() {
        super.clearData();
        // Needs the adapter created in onViewCreated; calling this before then would dereference
        // null.
        mSaleCarListAdapter.clear();
    }

    private void setData(GetCarTradeListEntity response) {
        // Status 1 means success; any other status shows the response as a toast and leaves the
        // list and cursor unchanged.
        if (response.getStatus() == 1) {
            List<GetCarTradeListEntity.CarTradeEntity> list = response.getList();
            mSaleCarListAdapter.addAll(list);
            // When getLast returns null, setPid is skipped and the cursor keeps its previous
            // value.
            GetCarTradeListEntity.CarTradeEntity last = ListUtils.getLast(list);
            if (last != null) {
                setPid(last.getId());
            }
            addPage(response);
            showNoMoreData(list);
        } else {
            ToastUtils.showToast(response);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshView(mRefreshScrollView);

        // The adapter must exist before startRefresh, because the response handler appends to it.
        mSaleCarListAdapter = new MySaleCarListAdapter(getContext());
        mRefreshScrollView.setAdapter(mSaleCarListAdapter);
        mRefreshScrollView.setOnItemClickListener(this);

        // Tapping the no-data placeholder retries by starting another refresh.
        setNoDataContent("暂无内容", "赶快发布车辆信息吧，让更多买家找到你！", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRefresh();
            }
        });
        startRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), MySaleCarInfoActivity.class);
        // the pull-to-refresh list has a header row, so item positions are shifted by one
        intent.putExtra("id", mSaleCarListAdapter.getData(position - 1).getId());
        // The row's img view is passed along with the intent when starting the detail screen.
        AppCommonUtils.startActivity(intent, view.findViewById(R.id.img), getActivity());
    }

    /**
     * Package-private so the view binder can assign it; set to null again when onDestroyView
     * unbinds.
     */
    PullToRefreshListView mRefreshScrollView;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Binds each CarTradeEntity to an item_my_sale_car_layout row and owns the delete flow for
     * that row.
     */
    class MySaleCarListAdapter extends AbsAdapter<GetCarTradeListEntity.CarTradeEntity> {

        public MySaleCarListAdapter(Context context) {
            super(context, R.layout.item_my_sale_car_layout);
        }

        @Override
        public void showData(final ViewHolder holder, final GetCarTradeListEntity.CarTradeEntity data, final int position) {
            // A new listener is set on every bind, so a reused row's delete button always acts on
            // the entity it currently shows.
            holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDeleteDialog(position, data);

                }
            });
            holder.setText(R.id.title, data.getTitle());
            // Province and city names are joined with no separator, and the price gets a unit
            // suffix.
            holder.setText(R.id.address, data.getProvince_name() + data.getCity_name());
            holder.setText(R.id.price, data.getPrice() + "万元");

            // The thumbnail URL is the car_trade folder for the item's uid followed by its thumb
            // file name.
            holder.setImage(R.id.img, String.format("http://images.example/uploads/car_trade/%s/", data.getUid()) + data.getThumb());
        }

        private void showDeleteDialog(final int position, final GetCarTradeListEntity.CarTradeEntity data) {
            final CustomDialog customDialog = new CustomDialog(getActivity());
            // Only the right button starts the deletion; the dialog is handed on so the request
            // callbacks can dismiss it.
            customDialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete(customDialog, position, data);
                }
            });
            customDialog.show();
        }

        /**
         * The dialog is dismissed on every outcome. The row is removed only on status 1, found by
         * its entity.
         */
        public void delete(final CustomDialog customDialog, final int position, final GetCarTradeListEntity.CarTradeEntity entity) {
            HttpApiImpl.getApi().del_car_trade(entity.getId(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(e);
                    customDialog.dismiss();
                }

                @Override
                public void onResponse(BaseEntity response) {
                    // Status 1 is the success code, as in setData.
                    if (response.getStatus() == 1) {
                        ToastUtils.showToast("删除车辆成功");
                        // Qualified with the adapter class so that it calls the adapter's
                        // delete(T), not this three-argument delete.
                        MySaleCarListAdapter.this.delete(entity);
                    } else {
                        ToastUtils.showToast(response.getMsg());
                    }
                    customDialog.dismiss();
                }
            });
        }
    }
}
