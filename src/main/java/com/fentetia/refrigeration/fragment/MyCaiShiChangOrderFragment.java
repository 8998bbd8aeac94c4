/*
 * Lists the logged-in user's frozen-goods orders page by page and turns each order's payment
 * status and order status into labels and action buttons. loadData fetches the current page, and
 * setData appends it to the adapter. The page index only moves on when a page brings items. Each
 * row is drawn by one of two delegates, chosen by whether the order's uid is the current user's,
 * and each delegate has its own layout and buttons. Order change and delete events both call
 * refreshUI, and tapping a row opens the order detail screen.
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

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.FrozenGoodsOrderEntity;
import com.fenneren.api.bean.GetFrozenGoodsOrderListResponse;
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
import com.fentetia.refrigeration.ui.UserInfoOtherActivity;
import com.fentetia.refrigeration.ui.caishicahng.QuZhiFuShengXianActivity;
import com.fentetia.refrigeration.ui.caishicahng.ShengXianOrderDetailActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.CaiShiChangOrderUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyCaiShiChangOrderFragment extends BaseNewLazyLoadFragment {

    /**
     * ButterKnife.bind in onCreateView assigns these two fields through the matching ViewBinder,
     * and unbind in onDestroyView clears them, so they are only usable between those two calls.
     */
    TopBar mTopBar;
    ListView mListView;

    /**
     * Null until onViewCreated creates it. Both the loadData callbacks and setData use it.
     */
    private CaiShiChangOrderAdapter mOrderAdapter;

    public MyCaiShiChangOrderFragment() {
        // Set in the constructor so the lazy-load base class has the force-load flag from the
        // start of the lifecycle.
        setForceLoad(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_cai_shi_chang_order, container, false);
        // Fills mTopBar and mListView, which onViewCreated uses right after this returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTopBar.setTopBarClickListener(this);
        mOrderAdapter = new CaiShiChangOrderAdapter(getContext());
        mListView.setAdapter(mOrderAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is used directly as the adapter index. The detail screen gets
                // only the order's id, under Config.ORDER_ID.
                FrozenGoodsOrderEntity orderEntity = mOrderAdapter.getData(position);
                Intent intent = new Intent(getContext(), ShengXianOrderDetailActivity.class);
                intent.putExtra(Config.ORDER_ID, orderEntity.getId());
                startActivity(intent);
            }
        });
        // Registering here is what lets the two @Subscribe methods below receive order change and
        // delete events.
        EventUtils.register(this);
        // The text shown when the list ends up empty, meaning that there are no related orders for
        // now.
        setNoDataContent("暂时没有相关订单");
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        // The top bar's right button dials the service line through Utils.dialService.
        Utils.dialService();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Without a login, no request is sent. Loading ends with the false flag, which is the same
        // path a failed request takes.
        if (!UserUtils.checkLogin()) {
            stopAndDismissAndIsShowEmpty(false, mOrderAdapter);
            return;
        }
        showLoadingDialog();
        // Asks for the page from getPageIndex. That number only changes in setData, and only when
        // items arrive.
        HttpApiImpl.getApi().get_frozen_goods_order_list(getPageIndex(), new OkHttpClientManager.ResultCallback<GetFrozenGoodsOrderListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request ends loading with the false flag and leaves the adapter's
                // existing rows in place.
                stopAndDismissAndIsShowEmpty(false, mOrderAdapter);
            }

            @Override
            public void onResponse(GetFrozenGoodsOrderListResponse response) {
                // Pages and items are applied only when isRightData accepts the response.
                // Otherwise the response is shown as a toast and the rows stay as they were. In
                // both cases loading ends with the true flag.
                if (HttpUtils.isRightData(response)) {
                    setPages(response.getPages());
                    setData(response.getList());
                } else {
                    ToastUtils.showToast(response);
                }
                stopAndDismissAndIsShowEmpty(true, mOrderAdapter);
            }
        });
    }

    @Subscribe
    public void onCaiShiChangOrderChangeEvent(ShengXianAndShopOrderChangeEvent event) {
        // Order change and order delete events are handled the same way, by calling refreshUI.
        refreshUI();
    }

    @Subscribe
    public void onShengXianAndShopDelOrderEvent(ShengXianAndShopDelOrderEvent event) {
        refreshUI();
    }

    private void setData(List<FrozenGoodsOrderEntity> list) {
        // When isRefresh reports a refresh, the old rows are cleared before the new page is added,
        // so the new page replaces the list rather than extending it.
        if (isRefresh()) mOrderAdapter.clear();
        // When notEmpty rejects the list, nothing is added and the page index stays put, so the
        // next load asks for the same page again.
        if (AppCommonUtils.notEmpty(list)) {
            mOrderAdapter.addAll(list);
            addPageIndex();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. mOrderAdapter is not touched here.
        ButterKnife.unbind(this);
    }

    /**
     * Holds one list of orders and picks a row layout for each item from the two delegates added
     * below. Their isForViewType tests are negations of each other, so each order matches exactly
     * one of them.
     */
    private class CaiShiChangOrderAdapter extends BaseMultiTypeAdapter<FrozenGoodsOrderEntity> {

        public CaiShiChangOrderAdapter(Context context) {
            super(context);
            addItemViewDelegate(new UserBuyOrderAdapter());
            addItemViewDelegate(new UserSellOrderAdapter());
        }

        // Orders placed by the current user
        private class UserBuyOrderAdapter implements ItemViewDelegate<FrozenGoodsOrderEntity> {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_cai_shi_chang_buy_layout;
            }

            @Override
            public boolean isForViewType(FrozenGoodsOrderEntity entity, int position) {
                // Takes the orders whose uid belongs to the current user. All other orders fall to
                // UserSellOrderAdapter.
                return UserUtils.isMyUid(entity.getUid());
            }

            @Override
            public void convert(ViewHolder holder, final FrozenGoodsOrderEntity data, int position) {
                // Tapping the user area opens the profile of the goods owner, whose getGoods_uid()
                // value is passed under the plain "uid" key.
                holder.setOnClickListener(R.id.user_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyCaiShiChangOrderFragment.this.getContext(), UserInfoOtherActivity.class);
                        intent.putExtra("uid", data.getGoods_uid());
                        startActivity(intent);
                    }
                });
                // Both the avatar and the goods image join a fixed upload folder with file names
                // from the entity. For the goods image, goods_uid is inserted as a folder segment
                // and the thumbnail name follows it.
                holder.setImage(R.id.user_head_iv, "http://sy.coldchain.example/uploads/pic/" + data.getGoods_photo_100());
                UserUtils.showMember(data.getGoods_is_member(), holder.getView(R.id.is_member_layout));
                holder.setText(R.id.user_name_tv, data.getGoods_truename() + " >");
                TextView orderStatusTv = holder.getView(R.id.order_status_tv);

                holder.setImage(R.id.goods_image_iv, String.format("http://sy.coldchain.example/uploads/frozen_goods/%s/", data.getGoods_uid()) + data.getGoods_thumb());
                holder.setText(R.id.content_tv, data.getContent());
                final View LianXiMaiJiaLayout = holder.getView(R.id.lian_xi_mai_jia_layout);
                // Each action view is first set GONE, and only the pay-status and order-status
                // checks further down make any of them visible. This way a row shows just the
                // buttons its current state allows, whatever the row showed before.
                LianXiMaiJiaLayout.setVisibility(View.GONE);
                LianXiMaiJiaLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.dial(data.getGoods_mobile());
                    }
                });
                final View cancelOrderTv = holder.getView(R.id.cancel_order_tv);
                cancelOrderTv.setVisibility(View.GONE);
                cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CaiShiChangOrderUtils.cancelOrderDialog(data.getId());
                    }
                });
                final TextView quZhiFuTv = holder.getView(R.id.qu_zhi_fu_tv);
                quZhiFuTv.setVisibility(View.GONE);
                // The pay screen receives three values: the record id, the separate orderid, and
                // the amount.
                holder.setOnClickListener(R.id.qu_zhi_fu_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyCaiShiChangOrderFragment.this.getContext(), QuZhiFuShengXianActivity.class);
                        intent.putExtra(Config.FROZEN_GOODS_ORDERID, data.getId());
                        intent.putExtra(Config.ORDER_ID, data.getOrderid());
                        intent.putExtra(Config.AMOUNT, data.getMoney());
                        startActivity(intent);
                    }
                });
                final View delOrderTv = holder.getView(R.id.del_order_tv);
                delOrderTv.setVisibility(View.GONE);
                delOrderTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CaiShiChangOrderUtils.delOrderDialog(data.getId());
                    }
                });
                final View queRenShouHuoTv = holder.getView(R.id.que_ren_shou_huo_tv);
                queRenShouHuoTv.setVisibility(View.GONE);
                queRenShouHuoTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CaiShiChangOrderUtils.queRenShouHuoDialog(data.getId());
                    }
                });
                final View pingTaiJieRuTv = holder.getView(R.id.ping_tai_jie_ru_tv);
                pingTaiJieRuTv.setVisibility(View.GONE);
                pingTaiJieRuTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CaiShiChangOrderUtils.pingTaiJieRuDialog(data.getId());
                    }
                });
                final View cheXiaoTuiKuanTv = holder.getView(R.id.che_xiao_tui_kuan_tv);
                cheXiaoTuiKuanTv.setVisibility(View.GONE);
                cheXiaoTuiKuanTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The other dialogs here take getId(), but this one takes getOrderid().
                        CaiShiChangOrderUtils.cheXiaoTuiKuanDialog(data.getOrderid());
                    }
                });
                TextView orderMoneyTv = holder.getView(R.id.order_money_tv);
                orderMoneyTv.setText("￥" + data.getMoney());

                TextView payStatusTv = holder.getView(R.id.pay_status_tv);
                // pay_status 0 shows the cancel and pay buttons with the unpaid labels. A value of
                // 1 reads as paid to the platform. Any other value is treated as a bank transfer
                // under review.
                int pay_status = data.getPay_status();
                if (pay_status == 0) {
                    cancelOrderTv.setVisibility(View.VISIBLE);
                    quZhiFuTv.setVisibility(View.VISIBLE);
                    quZhiFuTv.setText("去支付");
                    payStatusTv.setText("(未支付)");
                    orderStatusTv.setText("待支付");
                } else {
                    cancelOrderTv.setVisibility(View.GONE);
                    quZhiFuTv.setVisibility(View.GONE);
                    if (pay_status == 1) {
                        payStatusTv.setText("(买家已支付到平台)");
                        orderStatusTv.setText("待发货");
                    } else {
                        payStatusTv.setText("(银行转账审核中)");
                        orderStatusTv.setText("付款申核中");
                    }
                }
                // The order_status switch runs after the pay-status labels and overrides them case
                // by case. For example, pay_status 1 with order_status 2 keeps the
                // paid-to-platform label, changes the status text from awaiting shipment to
                // awaiting receipt, and shows the confirm-receipt button. A value outside 1 to 9
                // keeps the pay-status labels and leaves the contact layout visible.
                LianXiMaiJiaLayout.setVisibility(View.VISIBLE);
                switch (data.getOrder_status()) {
                    case 1://已付款
                        LianXiMaiJiaLayout.setVisibility(View.VISIBLE);
                        orderStatusTv.setText("待发货");
                        break;
                    case 2://已发货
                        LianXiMaiJiaLayout.setVisibility(View.VISIBLE);
                        orderStatusTv.setText("待收货");
                        queRenShouHuoTv.setVisibility(View.VISIBLE);
                        break;
                    case 3://交易完成
                        payStatusTv.setText("(平台已付款给卖家)");
                        orderStatusTv.setText("交易完成");
                        delOrderTv.setVisibility(View.VISIBLE);
                        LianXiMaiJiaLayout.setVisibility(View.GONE);
                        break;
                    case 4://申请退款中
                        LianXiMaiJiaLayout.setVisibility(View.VISIBLE);
                        orderStatusTv.setText("申请退款中");
                        break;
                    case 5://平台退款中
                        LianXiMaiJiaLayout.setVisibility(View.VISIBLE);
                        orderStatusTv.setText("平台退款中");
                        break;
                    case 6://拒绝退款
                        LianXiMaiJiaLayout.setVisibility(View.GONE);
                        orderStatusTv.setText("卖家拒绝退款");
                        pingTaiJieRuTv.setVisibility(View.VISIBLE);
                        break;
                    case 7://平台介入中
                        LianXiMaiJiaLayout.setVisibility(View.GONE);
                        orderStatusTv.setText("平台介入中");
                        cheXiaoTuiKuanTv.setVisibility(View.VISIBLE);
                        break;
                    case 8://退款成功
                        LianXiMaiJiaLayout.setVisibility(View.GONE);
                        delOrderTv.setVisibility(View.VISIBLE);
                        payStatusTv.setText("(退款成功)");
                        orderStatusTv.setText("已退款，交易关闭");
                        break;
                    // A cancelled order hides the cancel and pay buttons again, even if pay_status
                    // 0 made them visible above, so only the delete button remains.
                    case 9://已取消
                        delOrderTv.setVisibility(View.VISIBLE);
                        cancelOrderTv.setVisibility(View.GONE);
                        quZhiFuTv.setVisibility(View.GONE);
                        orderStatusTv.setText("交易已取消");
                        LianXiMaiJiaLayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }

        // Orders for goods sold by the current user
        private class UserSellOrderAdapter implements ItemViewDelegate<FrozenGoodsOrderEntity> {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_cai_shi_chang_sell_layout;
            }

            @Override
            public boolean isForViewType(FrozenGoodsOrderEntity entity, int position) {
                // The exact complement of the test in UserBuyOrderAdapter.
                return !UserUtils.isMyUid(entity.getUid());
            }

            @Override
            public void convert(ViewHolder holder, final FrozenGoodsOrderEntity data, int position) {
                holder.setText(R.id.order_number_tv, "订单编号：" + data.getOrder_number());
                holder.setImage(R.id.goods_image_iv, String.format("http://sy.coldchain.example/uploads/frozen_goods/%s/", data.getGoods_uid()) + data.getGoods_thumb());
                holder.setText(R.id.content_tv, data.getContent());
                TextView orderStatusTv = holder.getView(R.id.order_status_tv);
                final View LianXiMaiJiaLayout = holder.getView(R.id.lian_xi_mai_jia_layout);
                // The same reset as in the other delegate: the contact layout and the delete, ship
                // and agree-refund views start GONE, and only the status checks below show them.
                LianXiMaiJiaLayout.setVisibility(View.GONE);
                LianXiMaiJiaLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This layout dials getMobile(), while the other delegate dials
                        // getGoods_mobile().
                        Utils.dial(data.getMobile());
                    }
                });
                final View delOrderTv = holder.getView(R.id.del_order_tv);
                delOrderTv.setVisibility(View.GONE);
                delOrderTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CaiShiChangOrderUtils.delOrderDialog(data.getId());
                    }
                });
                final View faHuoTv = holder.getView(R.id.fa_huo_tv);
                faHuoTv.setVisibility(View.GONE);
                faHuoTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CaiShiChangOrderUtils.faHuoDialog(data.getId());
                    }
                });

                final View tongYiTuiKuanTv = holder.getView(R.id.tong_yi_tui_kuan_tv);
                tongYiTuiKuanTv.setVisibility(View.GONE);
                tongYiTuiKuanTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CaiShiChangOrderUtils.tongYiTuiKuanDialog(data.getId());
                    }
                });

                TextView orderTimeTv = holder.getView(R.id.order_time_tv);
                TextView orderMoneyTv = holder.getView(R.id.order_money_tv);
                orderMoneyTv.setText("￥" + data.getMoney());

                TextView payStatusTv = holder.getView(R.id.pay_status_tv);
                // An unpaid order hides the time row, and any other pay_status shows it. A value
                // of 1 reads as paid to the platform, and other non-zero values read as a bank
                // transfer under review.
                int pay_status = data.getPay_status();
                if (pay_status == 0) {
                    payStatusTv.setText("(未支付)");
                    orderTimeTv.setVisibility(View.GONE);
                    orderStatusTv.setText("待支付");
                } else {
                    orderTimeTv.setVisibility(View.VISIBLE);
                    if (pay_status == 1) {
                        payStatusTv.setText("(买家已支付到平台)");
                        orderStatusTv.setText("待发货");
                    } else {
                        payStatusTv.setText("(银行转账审核中)");
                        orderStatusTv.setText("已付款，平台审核中");
                    }
                }
                LianXiMaiJiaLayout.setVisibility(View.VISIBLE);
                // The time row shows the payment time by default. Cases 2 and 3 below replace it
                // with the send time and the finish time.
                orderTimeTv.setText("付款时间：" + data.getPaytime());
                // For example, order_status 4 keeps the contact layout, sets the status text to
                // refund pending, and shows the agree-refund button. Case 7 also shows that
                // button.
                switch (data.getOrder_status()) {
                    case 1://已付款
                        LianXiMaiJiaLayout.setVisibility(View.VISIBLE);
                        faHuoTv.setVisibility(View.VISIBLE);
                        orderStatusTv.setText("待发货");
                        break;
                    case 2://已发货
                        LianXiMaiJiaLayout.setVisibility(View.VISIBLE);
                        orderTimeTv.setText("发货时间：" + data.getSendtime());
                        orderStatusTv.setText("待收货");
                        break;
                    case 3://交易完成
                        payStatusTv.setText("(平台已付款给卖家)");
                        delOrderTv.setVisibility(View.VISIBLE);
                        LianXiMaiJiaLayout.setVisibility(View.GONE);
                        orderTimeTv.setText("收货时间：" + data.getFinishtime());
                        orderStatusTv.setText("交易完成");
                        break;
                    case 4://申请退款中
                        LianXiMaiJiaLayout.setVisibility(View.VISIBLE);
                        orderStatusTv.setText("退款待处理");
                        tongYiTuiKuanTv.setVisibility(View.VISIBLE);
                        break;
                    case 5://平台退款中
                        LianXiMaiJiaLayout.setVisibility(View.VISIBLE);
                        orderStatusTv.setText("平台退款中");
                        break;
                    case 6://拒绝退款
                        LianXiMaiJiaLayout.setVisibility(View.VISIBLE);
                        orderStatusTv.setText("退款未达成");
                        break;
                    case 7://平台介入中
                        LianXiMaiJiaLayout.setVisibility(View.VISIBLE);
                        orderStatusTv.setText("平台介入中");
                        tongYiTuiKuanTv.setVisibility(View.VISIBLE);
                        break;
                    case 8://退款成功
                        payStatusTv.setText("(退款成功)");
                        delOrderTv.setVisibility(View.VISIBLE);
                        orderStatusTv.setText("已退款，交易关闭");
                        LianXiMaiJiaLayout.setVisibility(View.GONE);
                        break;
                    case 9://已取消
                        delOrderTv.setVisibility(View.VISIBLE);
                        payStatusTv.setText("(未支付)");
                        // Hides the time row again, because a cancelled order with a non-zero
                        // pay_status would have made it visible above.
                        orderTimeTv.setVisibility(View.GONE);
                        orderStatusTv.setText("交易已取消");
                        LianXiMaiJiaLayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
