/*
 * Shows the signed-in user's shop goods orders as a paged list that loads lazily. loadData fetches
 * one page per call. setData appends the page and moves the page index forward. The inner adapter
 * draws each order's status and shows or hides its action buttons. Order-change and order-delete
 * events from the event bus trigger a refresh, and tapping a row opens the order detail screen
 * with the order id. The paging, refresh and empty-state logic lives in BaseNewLazyLoadFragment,
 * which this class drives through getPageIndex, setPages, addPageIndex, isRefresh and
 * stopAndDismissAndIsShowEmpty.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetShopGoodsOrderListResponse;
import com.fenneren.api.bean.eventbus.ShengXianAndShopDelOrderEvent;
import com.fenneren.api.bean.eventbus.ShengXianAndShopOrderChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.multitype.BaseMultiTypeAdapter;
import com.fenneren.thirdpartlibrary.multitype.ViewHolder;
import com.fenneren.thirdpartlibrary.multitype.base.ItemViewDelegate;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.ui.lianying.QuZhiFuShopGoodsActivity;
import com.fentetia.refrigeration.ui.lianying.ShopGoodsOrderDetailActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.CaiShiChangOrderUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ShopGoodsOrderFragment extends BaseNewLazyLoadFragment {

    /**
     * Sets the base class's force-load flag in the constructor, so it is in place before any
     * lifecycle callback runs.
     */
    public ShopGoodsOrderFragment() {
        setForceLoad(true);
    }

    @Bind(R.id.top_bar)
    TopBar mTopBar;
    @Bind(R.id.list_view)
    ListView mListView;
    /**
     * Created in onViewCreated and shared by the item click handler, setData and every loadData
     * call to stopAndDismissAndIsShowEmpty.
     */
    private UserShopGoodsOrderAdapter mOrderAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_goods_order, container, false);
        // Must run before onViewCreated, which dereferences mTopBar and mListView straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTopBar.setTopBarClickListener(this);
        // The adapter is created and attached before the click listener. The listener reads rows
        // back from this same adapter by position.
        mOrderAdapter = new UserShopGoodsOrderAdapter(getContext());
        mListView.setAdapter(mOrderAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetShopGoodsOrderListResponse.ShopGoodsOrder info = mOrderAdapter.getData(position);
                Intent intent = new Intent(getContext(), ShopGoodsOrderDetailActivity.class);
                intent.putExtra(Config.ORDER_ID, info.getId());
                startActivity(intent);
            }
        });
        // Registration lets the two @Subscribe handlers below receive order-change and
        // order-delete events.
        EventUtils.register(this);
        setNoDataContent("暂时没有相关订单");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // When no user is logged in, the request is skipped and loading stops with false, the same
        // flag the error path uses.
        if (!UserUtils.checkLogin()) {
            stopAndDismissAndIsShowEmpty(false, mOrderAdapter);
            return;
        }
        showLoadingDialog();
        // getPageIndex supplies the page to fetch. setData only advances it after a non-empty page
        // arrives.
        HttpApiImpl.getApi().get_shop_goods_order_list(getPageIndex(), new OkHttpClientManager.ResultCallback<GetShopGoodsOrderListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request ends loading without touching the adapter's data.
                stopAndDismissAndIsShowEmpty(false, mOrderAdapter);
            }

            @Override
            public void onResponse(GetShopGoodsOrderListResponse response) {
                if (HttpUtils.isRightData(response)) {
                    setPages(response.getPages());
                    setData(response.getList());
                } else {
                    // A response that fails the isRightData check is shown to the user as a toast
                    // and adds no rows.
                    ToastUtils.showToast(response);
                }
                // Runs for both good and bad responses, so the loading state always ends once a
                // reply arrives.
                stopAndDismissAndIsShowEmpty(true, mOrderAdapter);
            }
        });
    }

    @Subscribe
    public void onOrderChangeEvent(ShengXianAndShopOrderChangeEvent event) {
        // Any order change reloads the list through the base class refreshUI, which keeps the
        // visible status in step with the change.
        refreshUI();
    }

    @Subscribe
    public void onShengXianAndShopDelOrderEvent(ShengXianAndShopDelOrderEvent event) {
        refreshUI();
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        // The top bar's right button dials customer service, after the base class handles its own
        // part of the click.
        Utils.dialService();
    }

    private void setData(List<GetShopGoodsOrderListResponse.ShopGoodsOrder> list) {
        // On a refresh, old rows are cleared before the new page is added, so the list shows only
        // fresh data rather than duplicates.
        if (isRefresh()) {
            mOrderAdapter.clear();
        }
        // A null or empty page leaves the page index where it is. For example, fetching page 3 and
        // getting nothing back means the next load asks for page 3 again, not page 4.
        if (AppCommonUtils.notEmpty(list)) {
            mOrderAdapter.addAll(list);
            addPageIndex();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. Network callbacks still pass mOrderAdapter, which is not
        // cleared here.
        ButterKnife.unbind(this);
    }


    /**
     * Uses a single item delegate, so every row shares the same layout.
     */
    private class UserShopGoodsOrderAdapter extends BaseMultiTypeAdapter<GetShopGoodsOrderListResponse.ShopGoodsOrder> {


        public UserShopGoodsOrderAdapter(Context context) {
            super(context);
            addItemViewDelegate(new UserShopGoodsOrderItemAdapter());
        }

        private class UserShopGoodsOrderItemAdapter implements ItemViewDelegate<GetShopGoodsOrderListResponse.ShopGoodsOrder> {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_user_shop_goods_order_layout;
            }

            @Override
            public boolean isForViewType(GetShopGoodsOrderListResponse.ShopGoodsOrder item, int position) {
                // Accepts every item, so this delegate draws all rows.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, final GetShopGoodsOrderListResponse.ShopGoodsOrder data, int position) {
                holder.setText(R.id.order_number_tv, "订单编号：" + data.getOrder_number());
                // The thumbnail path from the order is appended to a fixed host prefix to form the
                // image address.
                holder.setImage(R.id.goods_image_iv, "http://shop.example" + data.getGoods_thumb());
                holder.setText(R.id.content_tv, data.getGoods_name());
                TextView statusTv = holder.getView(R.id.order_status_tv);

                View cancelOrderTv = holder.getView(R.id.cancel_order_tv);
                // Each of the four action views is hidden first and then re-shown only when a
                // status calls for it. Row views are reused across positions, so without this
                // reset a button from an earlier order would stay visible.
                cancelOrderTv.setVisibility(View.GONE);
                cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CaiShiChangOrderUtils.cancel_shop_goods_order_dialog(data.getId());
                    }
                });
                final TextView payTv = holder.getView(R.id.qu_zhi_fu_tv);
                payTv.setVisibility(View.GONE);
                // The pay screen receives the shop goods order id, the separate orderid value and
                // the amount, each read from this row's data.
                holder.setOnClickListener(R.id.qu_zhi_fu_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ShopGoodsOrderFragment.this.getContext(), QuZhiFuShopGoodsActivity.class);
                        intent.putExtra(Config.SHOP_GOODS_ORDERID, data.getId());
                        intent.putExtra(Config.ORDER_ID, data.getOrderid());
                        intent.putExtra(Config.AMOUNT, data.getMoney());
                        ShopGoodsOrderFragment.this.startActivity(intent);
                    }
                });
                View delOrderTv= holder.getView(R.id.del_order_tv);
                delOrderTv.setVisibility(View.GONE);
                delOrderTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CaiShiChangOrderUtils.delShopGoodsOrderDialog(data.getId());
                    }
                });
                View receiveTv = holder.getView(R.id.que_ren_shou_huo_tv);
                receiveTv.setVisibility(View.GONE);
                receiveTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CaiShiChangOrderUtils.shop_goods_confirm_action_dialog(data.getId());
                    }
                });
                ((TextView) holder.getView(R.id.order_money_tv)).setText("￥" + data.getMoney());
                TextView payStatusTv = holder.getView(R.id.pay_status_tv);
                // The first pass goes by payment status. Codes 0 and 3 both show cancel and pay
                // with the awaiting-payment text. Codes 1 and 2 hide both buttons. Any other code
                // leaves them hidden from the reset above. The status text set here may be
                // replaced by the order-status pass that follows.
                switch (data.getPay_status()) {
                    case 0:
                        cancelOrderTv.setVisibility(View.VISIBLE);
                        payTv.setVisibility(View.VISIBLE);
                        statusTv.setText("待支付");
                        break;
                    case 1:
                        cancelOrderTv.setVisibility(View.GONE);
                        payTv.setVisibility(View.GONE);
                        statusTv.setText("待发货");
                        break;
                    case 2:
                        cancelOrderTv.setVisibility(View.GONE);
                        payTv.setVisibility(View.GONE);
                        statusTv.setText("已付款，平台审核中");
                        break;
                    case 3:
                        cancelOrderTv.setVisibility(View.VISIBLE);
                        payTv.setVisibility(View.VISIBLE);
                        statusTv.setText("待支付");
                        break;
                }
                // The payment-status line is filled from the server's intro text, wrapped in
                // parentheses. Later order-status cases may replace it.
                payStatusTv.setText(String.format("(%s)", data.getPay_status_intro()));
                // Order status is checked second, so it wins over the payment text. For example,
                // pay_status 0 with order_status 9 first shows cancel and pay, then hides both,
                // shows delete and ends with the cancelled-trade text. Codes 4 and 5 share the
                // same refunding text. Code 7 and unknown codes leave the first pass's result
                // unchanged.
                switch (data.getOrder_status()) {
                    case 1:
                        statusTv.setText("待发货");
                        break;
                    case 2:
                        receiveTv.setVisibility(View.VISIBLE);
                        statusTv.setText("待收货");
                        break;
                    case 3:
                        // A completed trade clears the payment-status line entirely.
                        payStatusTv.setText("");
                        delOrderTv.setVisibility(View.VISIBLE);
                        statusTv.setText("交易完成");
                        break;
                    case 4:
                        statusTv.setText("平台退款中");
                        break;
                    case 5:
                        statusTv.setText("平台退款中");
                        break;
                    case 6:
                        statusTv.setText("退款未达成");
                        break;
                    case 8:
                        payStatusTv.setText("(退款成功)");
                        delOrderTv.setVisibility(View.VISIBLE);
                        statusTv.setText("已退款，交易关闭");
                        break;
                    case 9:
                        cancelOrderTv.setVisibility(View.GONE);
                        payTv.setVisibility(View.GONE);
                        delOrderTv.setVisibility(View.VISIBLE);
                        payStatusTv.setText("(未支付)");
                        statusTv.setText("交易已取消");
                        break;
                    default:
                        break;
                }
                // Called after both switches, so it sees the final visibility of every action view
                // in the operate layout.
                AppCommonUtils.checkChildVisible((ViewGroup) holder.getView(R.id.operate_layout));
            }
        }
    }
}
