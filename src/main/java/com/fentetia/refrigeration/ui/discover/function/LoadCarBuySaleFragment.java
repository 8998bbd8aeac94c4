/*
 * Lists load car rental entries page by page. loadData sends one reused GetCarriageListRequest
 * with the stored pid as pre_id, and setData clears or extends the rows and saves the last item's
 * id for the next page. A refresh event reloads the list through refreshUI, the publish area opens
 * the add screen, and tapping a row opens that entry's detail screen for logged-in users. The
 * inner adapter fills each row with title, location, price and image.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BuySaleLoadCarRefreshEvent;
import com.fenneren.api.bean.GetCarriageListEntity;
import com.fenneren.api.bean.GetCarriageListRequest;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LoadCarBuySaleFragment extends BaseNewLazyLoadFragment implements AdapterView.OnItemClickListener {
    /**
     * A plain ListView bound from R.id.refresh_scroll_view; its adapter and item click listener
     * are attached in onViewCreated.
     */
    ListView mRefreshScrollView;

    /**
     * Reused for every load; this class changes only its pre_id.
     */
    GetCarriageListRequest request = new GetCarriageListRequest();
    private SaleLoadCarListAdapter mSaleLoadCarListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_load_car_buy_sale, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Matched by the unregister in onDestroyView.
        EventUtils.register(this);
        mSaleLoadCarListAdapter = new SaleLoadCarListAdapter(getContext());
        mRefreshScrollView.setAdapter(mSaleLoadCarListAdapter);
        mRefreshScrollView.setOnItemClickListener(this);
        setNoDataContent("赶快发布冷柜信息吧，让更多人找到你！");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Each load shows the loading dialog, and the response or error callback ends it.
        showLoadingDialog();
        request.pre_id = getPid();
        HttpApiImpl.getApi().get_carriage_list(request, new OkHttpClientManager.ResultCallback<GetCarriageListEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // The flag passed here is false after a failed request and true after any
                // response, accepted or not; the adapter is passed in both cases.
                stopAndDismissAndIsShowEmpty(false, mSaleLoadCarListAdapter);
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetCarriageListEntity response) {
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
                stopAndDismissAndIsShowEmpty(true, mSaleLoadCarListAdapter);
            }
        });
    }

    @Subscribe
    public void onBuySaleLoadCarRefreshEvent(BuySaleLoadCarRefreshEvent event) {
        refreshUI();
    }

    public void onViewClicked() {
        startActivity(new Intent(getContext(), AddSaleLoadCarActivity.class));
    }


    private void setData(GetCarriageListEntity response) {
        // A refresh drops old rows first; otherwise the new page is appended.
        if (isRefresh()) {
            mSaleLoadCarListAdapter.clear();
        }
        List<GetCarriageListEntity.CarriageEntity> list = response.getList();
        // An empty page leaves pid unchanged; otherwise the last entry's id becomes pre_id for the
        // next loadData call.
        if (ListUtils.notEmpty(list)) {
            mSaleLoadCarListAdapter.addAll(list);
            GetCarriageListEntity.CarriageEntity entity = ListUtils.getLast(list);
            if (entity != null) {
                setPid(entity.getId());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opening a detail screen requires a login; without one the tap is ignored.
        if (!UserUtils.checkLogin()) {
            return;
        }
        Intent intent = new Intent(getContext(), MySaleLoadCarInfoActivity.class);
        // The ListView has no header rows here, so the click position indexes the adapter data
        // directly.
        intent.putExtra("id", mSaleLoadCarListAdapter.getData(position).getId());
        // The row's image view is passed to AppCommonUtils.startActivity together with the intent
        // and the host activity.
        AppCommonUtils.startActivity(intent, view.findViewById(R.id.img), getActivity());
    }


    private class SaleLoadCarListAdapter extends AbsAdapter<GetCarriageListEntity.CarriageEntity> {

        public SaleLoadCarListAdapter(Context mContext) {
            super(mContext, R.layout.item_load_car_buy_sale_layout);
        }

        @Override
        public void showData(ViewHolder holder, GetCarriageListEntity.CarriageEntity carriageEntity, int position) {
            holder.setText(R.id.title, carriageEntity.getTitle());
            // Province and city names are joined with no separator.
            holder.setText(R.id.address, carriageEntity.getProvince_name() + carriageEntity.getCity_name());
            holder.setText(R.id.price, "租金：" + carriageEntity.getPrice() + "元");
            // The image URL is the upload path with the entry's uid in the %s segment, followed by
            // the thumb value.
            holder.setImage(R.id.img, String.format("http://cdn.example/uploads/carriage/%s/", carriageEntity.getUid()) + carriageEntity.getThumb());
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before teardown, then unbinds to null the list field.
        EventUtils.unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
