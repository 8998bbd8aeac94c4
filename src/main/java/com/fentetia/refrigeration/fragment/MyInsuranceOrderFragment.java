/*
 * Shows the user's insurance orders as a paged vertical list that loads lazily through its base
 * class. loadData requests the page at the current page index, setData clears the adapter on a
 * refresh and appends the returned orders, and the empty-state view is checked again after each
 * success or failure. A tapped row opens InsuranceInfoActivity with the order id. A
 * BaoDanStatusChangeEvent on the event bus triggers a full refresh, and that subscription lasts
 * from onViewCreated to onDestroyView.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetEmptyRiskOrderResponse;
import com.fenneren.api.bean.eventbus.BaoDanStatusChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.DpUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.DividerDecoration;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ChildRecyclerView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.aboutme.InsuranceInfoActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyInsuranceOrderFragment extends BaseNewLazyLoadFragment {
    @Bind(R.id.list_view)
    public ChildRecyclerView mListView;
    private DataAdapter mDataAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_insurance_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registering here pairs with the unregister in onDestroyView, so status-change events are
        // handled only while the view exists.
        EventUtils.register(this);

        mListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mListView.addItemDecoration(new DividerDecoration(android.R.color.transparent, DpUtils.dp2px(10)));
        mDataAdapter = new DataAdapter();
        mListView.setAdapter(mDataAdapter);
        mDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), InsuranceInfoActivity.class);
                // The position from the click is mapped back to the adapter's data item, and only
                // its id is passed, under the key "data".
                GetEmptyRiskOrderResponse.EmptyRiskOrder emptyRiskOrder = mDataAdapter.getDataByPosition(position);
                intent.putExtra("data", emptyRiskOrder.getId());
                AppCommonUtils.startActivity(intent, view, getActivity());
            }
        });

        // Empty-state message meaning no policy information yet, shown when isShowEmptyView finds
        // the adapter empty.
        setNoDataContent("暂无保单信息");
    }

    @Override
    protected void loadData() {
        super.loadData();

        showLoadingDialog();
        // getPageIndex supplies the page to fetch; it advances in setData only when a page
        // actually contains orders.
        HttpApiImpl.getApi().get_empty_risk_order_list(getPageIndex(), new OkHttpClientManager.ResultCallback<GetEmptyRiskOrderResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                stopAndDismiss(false);

                isShowEmptyView(mDataAdapter);

            }

            @Override
            public void onResponse(GetEmptyRiskOrderResponse response) {
                // The loading state is stopped before the data is applied, and the empty check
                // runs last so it sees the adapter after setData.
                stopAndDismiss(true);

                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    // A response that HttpUtils rejects leaves the adapter untouched and shows the
                    // server's message instead.
                    ToastUtils.showToast(response);
                }

                isShowEmptyView(mDataAdapter);
            }
        });
    }

    private void setData(GetEmptyRiskOrderResponse response) {
        if (response == null) {
            return;
        }

        // On a refresh the old rows are dropped first, so a pull-to-refresh or an event-triggered
        // refresh replaces the list rather than appending to it.
        if (isRefresh()) {
            mDataAdapter.clear();
        }

        List<GetEmptyRiskOrderResponse.EmptyRiskOrder> list = response.getList();
        // Page bookkeeping moves only for a non-empty page. An empty page leaves the index where
        // it was, so the next load-more asks for the same page again, while a page with orders
        // advances it and records the total page count.
        if (AppCommonUtils.notEmpty(list)) {
            addPageIndex();
            setPages(response.getPages());
        }

        mDataAdapter.addAll(list);
    }

    private class DataAdapter extends CustomQuickRecyclerAdapter<GetEmptyRiskOrderResponse.EmptyRiskOrder> {

        public DataAdapter() {
            super(R.layout.item_my_insurance_layout);
        }

        @Override
        public void showData(BaseViewHolder holder, GetEmptyRiskOrderResponse.EmptyRiskOrder data, int position) {

            holder.setText(R.id.order_number_tv, "订单号：" + data.getOrder_number());
            holder.setText(R.id.add_time_tv, "购买时间：" + data.getAddtime());

            ImageView statusImage = holder.getView(R.id.status_layout);
            AppCommonUtils.setImageByEmptyInsuranceStatus(data.getStatus(), statusImage);

            TextView contentTv = holder.getView(R.id.content_tv);
            contentTv.setText(CommonUtils.removeFirstWhiteChar(data.getContent()));

            holder.setText(R.id.start_address_tv, data.getStart_province() + data.getStart_city());
            holder.setText(R.id.end_address_tv, data.getEnd_province() + data.getEnd_city());

            View accurateLayout = holder.getView(R.id.accurate_layout);
            // is_exact equal to 1 swaps the free-text content for the accurate layout; any other
            // value shows the content text and hides that layout, so a recycled row never keeps
            // the previous row's choice.
            if (data.getIs_exact() == 1) {
                accurateLayout.setVisibility(View.VISIBLE);
                contentTv.setVisibility(View.GONE);
            } else {
                accurateLayout.setVisibility(View.GONE);
                contentTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe
    public void onBaoDanStatusChangeEvent(BaoDanStatusChangeEvent event) {
        refreshUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    protected boolean autoLoadMore() {
        return true;
    }
}
