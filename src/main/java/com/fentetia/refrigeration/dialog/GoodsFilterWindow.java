/*
 * A pop-up filter panel with six grids of selectable chips: shipping type, loading date, weight,
 * car length, car type and goods type. The constructor fills them from fixed lists, from cached or
 * fetched car info, and from a goods-type request. Tapping the apply area copies the
 * shipping-type, date, car and goods-type selections into mFilterResult and passes it to the
 * callback given to setDataCallback. The clear area resets every grid first and then applies the
 * same way. Without a callback, either tap only dismisses the window.
 */
package com.fentetia.refrigeration.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CarBaseInfo;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.GoodsTypeListInfo;
import com.fenneren.api.bean.SelectGoodsFilterResult;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.CommonStrokeSelectAdapter;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.widget.BasePopWindow;
import com.squareup.okhttp.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class GoodsFilterWindow extends BasePopWindow {
    private CommonStrokeSelectAdapter mCarLengthAdapter;
    private CommonStrokeSelectAdapter mCarTypeAdapter;
    private CommonStrokeSelectAdapter mGoodsTypeAdapter;
    private CommonDataCallback<SelectGoodsFilterResult> mDataCallback;
    /**
     * A single result object is reused: each apply writes into it, so the callback gets the same
     * reference every time until clear replaces it with a fresh instance.
     */
    private SelectGoodsFilterResult mFilterResult = new SelectGoodsFilterResult();
    private CommonStrokeSelectAdapter mLoadTimeAdapter;
    private CommonStrokeSelectAdapter mUseCarTypeAdapter;
    /**
     * The grids are final and assigned in the constructor, and each init method sets its grid's
     * adapter, so each init call must come after the findViewById of the grid it fills.
     */
    private final GridView mUseCarTypeGridView;
    private final GridView mLoadTimeGridView;
    private final GridView mWeightGridView;
    private final GridView mCarLengthGridView;
    private final GridView mCarTypeGridView;
    private final GridView mGoodsTypeGridView;

    public GoodsFilterWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_goods_filter_layout, null);
        setContentView(contentView);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        setBackgroundDrawable(new ColorDrawable(0));
        mUseCarTypeGridView = (GridView) contentView.findViewById(R.id.use_car_type_grid_view);
        initUseCarTypeData();
        mLoadTimeGridView = (GridView) contentView.findViewById(R.id.load_goods_time_grid_view);
        initLoadTimeData();
        mWeightGridView = (GridView) contentView.findViewById(R.id.weight_grid_view);
        initWeightData();
        mCarLengthGridView = (GridView) contentView.findViewById(R.id.car_length_grid_view);
        mCarTypeGridView = (GridView) contentView.findViewById(R.id.car_type_grid_view);
        // initLengthAndType fills both car grids, so both must be looked up before it runs.
        initLengthAndType();

        mGoodsTypeGridView = (GridView) contentView.findViewById(R.id.goods_type_grid_view);
        initGoodsTypeData();

        contentView.findViewById(R.id.clear_filter_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh result object drops every value applied earlier, and the adapter resets
                // below make the grids match it.
                mFilterResult = new SelectGoodsFilterResult();
                // -1 clears the single-choice grids; the two car grids, which allow several picks,
                // are reset with selectNone instead.
                mUseCarTypeAdapter.selectPosition(-1);
                mLoadTimeAdapter.selectPosition(-1);
                ((CommonStrokeSelectAdapter) mWeightGridView.getAdapter()).selectPosition(-1);
                mCarLengthAdapter.selectNone();
                mCarTypeAdapter.selectNone();
                mGoodsTypeAdapter.selectPosition(-1);
                // Applying right away passes the emptied filter to the callback and closes the
                // window.
                setResultData();
            }
        });

        contentView.findViewById(R.id.set_result_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResultData();
            }
        });
    }

    /**
     * Must be set before the user taps apply or clear; until then those taps only dismiss the
     * window.
     */
    public void setDataCallback(CommonDataCallback<SelectGoodsFilterResult> dataCallback) {
        mDataCallback = dataCallback;
    }

    /**
     * The grid starts empty and is filled when the goods-type request answers; a failed call, or a
     * response HttpUtils rejects, only shows a toast and leaves the grid empty.
     */
    private void initGoodsTypeData() {
        mGoodsTypeAdapter = new CommonStrokeSelectAdapter(getContext());
        mGoodsTypeGridView.setAdapter(mGoodsTypeAdapter);
        mGoodsTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mGoodsTypeAdapter.selectPosition(position);
            }
        });

        HttpApiImpl.getApi().goods_type(new OkHttpClientManager.ResultCallback<GoodsTypeListInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GoodsTypeListInfo response) {
                if (HttpUtils.isRightData(response)) {
                    mGoodsTypeAdapter.clearAndAddAll(response.getGoods_type());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * Both car grids allow up to three picks, and taps go through putNegative rather than the
     * selectPosition used by the other grids. Their items come from the "car_base_info" cache
     * entry when it holds valid data, otherwise from initData, whose request fills the grids
     * later.
     */
    private void initLengthAndType() {
        mCarLengthAdapter = new CommonStrokeSelectAdapter(getContext());
        mCarLengthAdapter.setMaxSelectCount(3);
        mCarLengthGridView.setAdapter(mCarLengthAdapter);
        mCarLengthGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCarLengthAdapter.putNegative(position);
            }
        });

        mCarTypeAdapter = new CommonStrokeSelectAdapter(getContext());
        mCarTypeAdapter.setMaxSelectCount(3);
        mCarTypeGridView.setAdapter(mCarTypeAdapter);
        mCarTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCarTypeAdapter.putNegative(position);
            }
        });
        // This key must match the one initData writes, or every new window would request the car
        // info again.
        CarBaseInfo carBaseInfo = AppCache.getCacheData(CarBaseInfo.class, "car_base_info");
        if (HttpUtils.isRightData(carBaseInfo)) {
            setCarData(carBaseInfo);
        } else {
            initData();
        }

    }

    /**
     * 初始化车辆信息数据
     */
    public void initData() {
        // A failure shows a toast and leaves both car grids empty. A good response is cached so
        // later windows skip the request.
        HttpApiImpl.getApi().get_car_base_info(new OkHttpClientManager.ResultCallback<CarBaseInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(CarBaseInfo response) {
                if (HttpUtils.isRightData(response)) {
                    AppCache.setCacheData(response, "car_base_info");
                    setCarData(response);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * Replaces both car grids' items; it runs either during construction from the cache or later
     * from the request callback.
     */
    private void setCarData(CarBaseInfo carBaseInfo) {
        List<CommonIdAndNameEntity> carLengthList = carBaseInfo.getCar_length();
        List<CommonIdAndNameEntity> carTypeList = carBaseInfo.getCar_type();
        mCarLengthAdapter.clearAndAddAll(carLengthList);
        mCarTypeAdapter.clearAndAddAll(carTypeList);
    }

    /**
     * Weight choices are a fixed list of seven ranges with ids 0 to 6, id 0 being the no-limit
     * entry. The adapter lives only in this local variable and in the grid, which is why the clear
     * handler reads it back through getAdapter.
     */
    private void initWeightData() {
        final CommonStrokeSelectAdapter weightAdapter = new CommonStrokeSelectAdapter(getContext());
        ArrayList<CommonIdAndNameEntity> list = new ArrayList<>(4);
        list.add(new CommonIdAndNameEntity("0", "不限"));
        list.add(new CommonIdAndNameEntity("1", "0-5"));
        list.add(new CommonIdAndNameEntity("2", "5-10"));
        list.add(new CommonIdAndNameEntity("3", "10-20"));
        list.add(new CommonIdAndNameEntity("4", "20-30"));
        list.add(new CommonIdAndNameEntity("5", "30-40"));
        list.add(new CommonIdAndNameEntity("6", "40以上"));
        weightAdapter.addAll(list);
        mWeightGridView.setAdapter(weightAdapter);
        mWeightGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                weightAdapter.selectPosition(position);
            }
        });
    }

    /**
     * Builds four date choices whose ids are yyyy-MM-dd strings: an empty id for no date limit,
     * then today, tomorrow and the day after. The dates are computed once, when the window is
     * built, so a window kept open past midnight still offers the old days.
     */
    private void initLoadTimeData() {
        mLoadTimeAdapter = new CommonStrokeSelectAdapter(getContext());
        ArrayList<CommonIdAndNameEntity> list = new ArrayList<>(4);
        list.add(new CommonIdAndNameEntity("", "不限"));
        Calendar calendar = Calendar.getInstance();
        // A fixed locale keeps the id format the same whatever the device locale is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        list.add(new CommonIdAndNameEntity(dateFormat.format(calendar.getTime()), "今天"));
        // Calendar.add carries over into the month and year, so a window built on the last day of
        // a month gets the first and second days of the next month for the last two entries.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        list.add(new CommonIdAndNameEntity(dateFormat.format(calendar.getTime()), "明天"));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        list.add(new CommonIdAndNameEntity(dateFormat.format(calendar.getTime()), "后天"));
        mLoadTimeAdapter.addAll(list);
        mLoadTimeGridView.setAdapter(mLoadTimeAdapter);
        mLoadTimeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mLoadTimeAdapter.selectPosition(position);
            }
        });
    }

    /**
     * Three single-choice entries: an empty id meaning any type, then the two shipping types
     * defined in Config.
     */
    private void initUseCarTypeData() {
        mUseCarTypeAdapter = new CommonStrokeSelectAdapter(getContext());
        ArrayList<CommonIdAndNameEntity> list = new ArrayList<>(3);
        list.add(new CommonIdAndNameEntity("", "不限类型"));
        list.add(Config.GOODS_SHIPPING_TYPE_ONE);
        list.add(Config.GOODS_SHIPPING_TYPE_TWO);
        mUseCarTypeAdapter.addAll(list);
        mUseCarTypeGridView.setAdapter(mUseCarTypeAdapter);
        mUseCarTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mUseCarTypeAdapter.selectPosition(position);
            }
        });
    }

    /**
     * Copies the current picks into mFilterResult. A single-choice grid with nothing picked writes
     * an empty string, and the car lists come straight from getSelectList. Shipping type and date
     * send the item id, while goods type sends the item name.
     */
    private void setResultData() {
        if (mDataCallback == null) {
            dismiss();
        } else {
            // Null here means no chip is picked, as after clear, and becomes an empty string
            // below.
            CommonIdAndNameEntity typeItem = mUseCarTypeAdapter.getOneData();
            if (typeItem != null) {
                mFilterResult.setShippingType(typeItem.getId());
            } else {
                mFilterResult.setShippingType("");
            }

            CommonIdAndNameEntity dateItem = mLoadTimeAdapter.getOneData();
            if (dateItem != null) {
                mFilterResult.setShippingDate(dateItem.getId());
            } else {
                mFilterResult.setShippingDate("");
            }
            mFilterResult.setCarLengthList(mCarLengthAdapter.getSelectList());
            mFilterResult.setCarTypeList(mCarTypeAdapter.getSelectList());
            CommonIdAndNameEntity goodsType = mGoodsTypeAdapter.getOneData();
            if (goodsType != null) {
                // The goods type is sent by its name, not its id, unlike the two single choices
                // above.
                mFilterResult.setGoodsType(goodsType.getName());
            } else {
                mFilterResult.setGoodsType("");
            }
            mDataCallback.callback(mFilterResult);
            // Dismiss follows the callback, so every apply with a callback also closes the window.
            dismiss();
        }
    }
}
