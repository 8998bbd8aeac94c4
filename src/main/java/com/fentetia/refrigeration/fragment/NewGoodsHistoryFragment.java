/*
 * Shows the logged-in user's published goods history as a list in a lazily loaded fragment, with
 * two province pickers and a filter popup above it. The adapter and footer are created once per
 * fragment instance, while onViewCreated attaches them to a fresh RecyclerView each time the view
 * is rebuilt. loadData fetches the history through the API, and setData adds the rows and advances
 * the paging counters held by the base class. Three event types each call the inherited refreshUI.
 * Each row shows a route line with icon separators, a cargo summary with a timestamp, and delete,
 * edit and refresh buttons that pass the item id to helper utilities.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseProvinceCityEntity;
import com.fenneren.api.bean.BuySaleEntity;
import com.fenneren.api.bean.GoodsEntity;
import com.fenneren.api.bean.eventbus.GoodsMasterEvent;
import com.fenneren.api.bean.eventbus.HistoryGoodsRefreshEvent;
import com.fenneren.api.bean.eventbus.UnionPublishEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.DpUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.DividerDecoration;
import com.fenneren.thirdpartlibrary.common.widget.XRefreshView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.GoodsFilterWindow;
import com.fentetia.refrigeration.dialog.SelectProvinceWindow;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.FaHuoUtils;
import com.fentetia.refrigeration.utils.GoodsUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.TextUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class NewGoodsHistoryFragment extends BaseNewLazyLoadFragment {

    /**
     * These fields are package-private so the generated ViewBinder can assign them; they are null
     * after onDestroyView until the next bind.
     */
    RecyclerView mListView;
    TextView mStartAddressTv;
    LinearLayout mStartAddressLayout;
    TextView mEndAddressTv;
    LinearLayout mEndAddressLayout;
    TextView mFilterTv;
    LinearLayout mFilterLayout;
    XRefreshView mRefreshLayoutId;

    /**
     * The adapter and footer live as long as the fragment instance, not the view, so the rows
     * already loaded survive a view rebuild.
     */
    private PublishRecodeAdapter mAdapter;
    private View mFooterView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new PublishRecodeAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_goods_history_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView, so events are only handled while a view exists.
        EventUtils.register(this);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a transparent 10dp divider between rows, which only spaces them out.
        mListView.addItemDecoration(new DividerDecoration(R.color.trans, DpUtils.dp2px(10)));
        mListView.setAdapter(mAdapter);
        setNoDataContent("上百万司机在等待你的货源，快快发货吧！");
        // mFooterView outlives the view, so this check stops a second footer being added to the
        // same adapter when the view is recreated.
        if (mFooterView == null) {
            mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.footer_view_fa_huo_history_layout, null);
            mAdapter.addFooterView(mFooterView);
        }
    }

    /**
     * All three subscribers call refreshUI, so a goods event, a publish event and a
     * history-refresh event each reload the list the same way.
     */
    @Subscribe
    public void onReceiveRefreshEvent(GoodsMasterEvent event) {
        refreshUI();
    }

    @Subscribe
    public void onUnionPublishEvent(UnionPublishEvent event) {
        refreshUI();
    }

    @Subscribe
    public void onHistoryGoodsRefreshEvent(HistoryGoodsRefreshEvent event) {
        refreshUI();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // When logged out, the list is emptied and any refresh or loading state is stopped, and no
        // request is sent.
        if (!UserUtils.isLogin()) {
            if (mAdapter != null) mAdapter.clear();
            stopAndDismiss();
            return;
        }
        showLoadingDialog();
        HttpApiImpl.getApi().history_goods_source_list("", new OkHttpClientManager.ResultCallback<BuySaleEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // Views are nulled by unbind, so a reply that comes back after onDestroyView is
                // dropped here instead of touching a destroyed list.
                if (mListView == null) return;
                // The error path passes false, while every response passes true, even one the data
                // check rejects.
                stopAndDismissAndIsShowEmpty(false, mAdapter);
            }

            @Override
            public void onResponse(BuySaleEntity response) {
                if (mListView == null) return;
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    // A rejected response leaves the list as it was and only shows a toast built
                    // from the response.
                    ToastUtils.showToast(response);
                }
                stopAndDismissAndIsShowEmpty(true, mAdapter);
            }
        });
    }

    /**
     * Clears the rows only when the base class reports a refresh, so a load-more call adds to the
     * list. The page index advances only when rows arrive, so an empty page does not move it. The
     * page total is always recorded. For example, a refresh that returns 10 goods clears the list,
     * adds 10 rows and increments the page index once.
     */
    private void setData(BuySaleEntity response) {
        if (isRefresh()) {
            mAdapter.clear();
        }
        List<GoodsEntity> list = response.getList();
        if (AppCommonUtils.notEmpty(list)) {
            mAdapter.addAll(list);
            addPageIndex();
        }
        setPages(response.getPages());
    }

    /**
     * Each address layout opens a new province window below itself, and the chosen name is only
     * written into that layout's label. The filter window opens with no callback attached here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_address_layout:
                SelectProvinceWindow selectProvinceWindow = new SelectProvinceWindow(getContext());
                selectProvinceWindow.setDialogCallback(new CommonDialogCallback<BaseProvinceCityEntity>() {
                    @Override
                    public void onResponse(BaseProvinceCityEntity selectProvinceTempEntity) {
                        mStartAddressTv.setText(selectProvinceTempEntity.getName());
                    }
                });
                selectProvinceWindow.showAsDropDown(view);
                break;
            case R.id.end_address_layout:
                SelectProvinceWindow selectProvinceWindow2 = new SelectProvinceWindow(getContext());
                selectProvinceWindow2.setDialogCallback(new CommonDialogCallback<BaseProvinceCityEntity>() {
                    @Override
                    public void onResponse(BaseProvinceCityEntity selectProvinceTempEntity) {
                        mEndAddressTv.setText(selectProvinceTempEntity.getName());
                    }
                });
                selectProvinceWindow2.showAsDropDown(view);
                break;
            case R.id.filter_layout:
                new GoodsFilterWindow(getContext()).showAsDropDown(view);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mListView, which makes the pending HTTP callbacks return early;
        // unregistering stops further refresh events.
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }

    /**
     * A non-static inner class, so the row click handlers run inside the fragment's instance. Each
     * row uses item_new_publish_recode.
     */
    public class PublishRecodeAdapter extends CustomQuickRecyclerAdapter<GoodsEntity> {
        /**
         * Formats month, day and time of day without a year, using the device's default time zone.
         */
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);

        public PublishRecodeAdapter() {
            super(R.layout.item_new_publish_recode);
        }

        @Override
        public void showData(BaseViewHolder holder, GoodsEntity item, int position) {
            // The route reads start, icon, optional second start and icon, end, then icon and
            // optional second end. With no second points it is "A a[icon]B b"; with only a second
            // end it is "A a[icon]B b[icon]C c".
            SpannableStringBuilder startAddressTv = new SpannableStringBuilder();
            startAddressTv.append(item.getStart_city_name()).append(" ").append(item.getStart_area_name());
            startAddressTv.append(SpannableStringUtils.getImageBuilder(R.mipmap.app_icon_huo_che_flag));
            // Only the second city name decides whether the second stop appears; its area name is
            // appended whatever it holds.
            if (!TextUtils.isEmpty(item.getStart_city_name2())) {
                startAddressTv.append(item.getStart_city_name2()).append(" ").append(item.getStart_area_name2());
                startAddressTv.append(SpannableStringUtils.getImageBuilder(R.mipmap.app_icon_huo_che_flag));
            }
            startAddressTv.append(item.getEnd_city_name()).append(" ").append(item.getEnd_area_name());
            if (!TextUtils.isEmpty(item.getEnd_city_name2())) {
                startAddressTv.append(SpannableStringUtils.getImageBuilder(R.mipmap.app_icon_huo_che_flag));
                startAddressTv.append(item.getEnd_city_name2()).append(" ").append(item.getEnd_area_name2());
            }
            holder.setText(R.id.start_address_tv, startAddressTv);
            // Rows are recycled, so each bind sets new listeners that capture this row's item,
            // replacing those of the item shown before.
            holder.setOnClickListener(R.id.del_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsUtils.deleteGoods(item.getId());
                }
            });
            holder.setOnClickListener(R.id.edit_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FaHuoUtils.fahuo(item.getId(), true);
                }
            });
            holder.setOnClickListener(R.id.refresh_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsUtils.refreshGoods(item.getId());
                }
            });
            // Without a use_car_length, or when it is "0", the summary uses the car length name
            // and ends in "/". Otherwise it shows the occupied length and ends in a space. For
            // example, type X, length 9.6, type T, 20, 30 gives "X/9.6米 T/20吨 30方/", then a space
            // and the date.
            StringBuilder goodsInfo = new StringBuilder();
            String use_car_length = item.getUse_car_length();
            if (TextUtils.isEmpty(use_car_length) || TextUtils.equalsIgnoreCase(use_car_length, "0")) {
                goodsInfo.append(item.getShipping_type()).append("/").append(item.getCar_length_name()).append("米")
                        .append(" ").append(item.getCar_type_name()).append("/").append(item.getGoods_weight()).append("吨")
                        .append(" ").append(item.getGoods_volume()).append("方").append("/");
            } else {
                goodsInfo.append(item.getShipping_type()).append("/").append("占用车长:").append(use_car_length).append("米").append(" ")
                        .append(item.getCar_type_name()).append("/").append(item.getGoods_weight()).append("吨")
                        .append(" ").append(item.getGoods_volume()).append("方").append(" ");
            }
            // addtime holds epoch seconds as text, so it is multiplied by 1000 for milliseconds;
            // "60" becomes 60000 ms. A null or non-numeric value throws NumberFormatException out
            // of showData.
            Date date = new Date(Long.parseLong(item.getAddtime()) * 1000);
            goodsInfo.append(" ").append(simpleDateFormat.format(date));

            holder.setText(R.id.goods_info_tv, goodsInfo.toString());
            // The loading time joins the formatted shipping date and the time point directly, with
            // no space, then adds "装".
            String time = FaHuoUtils.getShowTime(item.getShipping_date()) + item.getTime_point() + "装";
            // String.format prints any null field as the text "null" in this line.
            holder.setText(R.id.other_info_tv, String.format("%s %s %s %s", item.getGoods_name(), item.getGoods_pack_name(), time, item.getGoods_stevedoring_name()));
        }
    }
}
