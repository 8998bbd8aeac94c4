/*
 * Builds an order evaluation form from six grids of fixed text options and a free-text remark
 * input. Each grid gets its own new adapter, filled by its own init method. Only the first two
 * grids react to taps: the rating grid passes the tapped position to selectPosition, and the goods
 * grid passes it to putNegative. The other four only display their options. No network call is
 * made in this class.
 */
package com.fentetia.refrigeration.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.CommonNewGridSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户评价订单界面
 */

public class UserEvaluateOrderActivity extends BaseActivity {
    @Bind(R.id.top_bar)
    TopBar mTopBar;
    @Bind(R.id.all_type_grid_view)
    MyGridView mAllTypeGridView;
    @Bind(R.id.goods_describe_grid_view)
    MyGridView mGoodsDescribeGridView;
    @Bind(R.id.service_grid_view)
    MyGridView mServiceGridView;
    @Bind(R.id.fee_grid_view)
    MyGridView mFeeGridView;
    @Bind(R.id.load_time_grid_view)
    MyGridView mLoadTimeGridView;
    @Bind(R.id.down_time_grid_view)
    MyGridView mDownTimeGridView;
    @Bind(R.id.backup_et)
    EditText mBackupEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_evaluate_order_layout);
        ButterKnife.bind(this);
        // The init calls need the bound grids, so they must run after bind.
        initAllType();
        initGoodsDesc();
        initService();
        initFee();
        initLoadTime();
        initDownTime();
    }

    @Override
    protected int setStatusColor() {
        return Color.BLACK;
    }

    private void initAllType() {
        final CommonNewGridSelectAdapter allTypeAdapter = new CommonNewGridSelectAdapter(getContext());
        // The capacity of 4 fits the four entries here exactly. The other init methods reuse 4
        // with fewer entries, which is harmless because capacity is only a starting size.
        List<CommonIdAndNameEntity> allTypeList = new ArrayList<>(4);
        allTypeList.add(new CommonIdAndNameEntity("", "全部"));
        allTypeList.add(new CommonIdAndNameEntity("", "好评"));
        allTypeList.add(new CommonIdAndNameEntity("", "中评"));
        allTypeList.add(new CommonIdAndNameEntity("", "差评"));
        // The order added sets the tap positions: 0 all, 1 good, 2 neutral, 3 negative.
        allTypeAdapter.addAll(allTypeList);
        // The listener is set before the adapter, which is harmless because it only runs on taps,
        // after setAdapter.
        mAllTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is captured as final so the listener keeps working on the same
                // instance the grid shows.
                allTypeAdapter.selectPosition(position);
            }
        });

        mAllTypeGridView.setAdapter(allTypeAdapter);
    }

    /**
     * A single option, so every tap on this grid calls putNegative with position 0.
     */
    private void initGoodsDesc() {
        final CommonNewGridSelectAdapter allTypeAdapter = new CommonNewGridSelectAdapter(getContext());
        List<CommonIdAndNameEntity> allTypeList = new ArrayList<>(4);
        allTypeList.add(new CommonIdAndNameEntity("", "描述相符"));

        allTypeAdapter.addAll(allTypeList);
        mGoodsDescribeGridView.setAdapter(allTypeAdapter);
        mGoodsDescribeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the rating grid, this calls putNegative rather than selectPosition.
                allTypeAdapter.putNegative(position);
            }
        });
    }

    /**
     * No item click listener is set, so taps here change no adapter state.
     */
    private void initService() {
        CommonNewGridSelectAdapter allTypeAdapter = new CommonNewGridSelectAdapter(getContext());
        List<CommonIdAndNameEntity> allTypeList = new ArrayList<>(4);
        allTypeList.add(new CommonIdAndNameEntity("", "合作愉快"));
        allTypeList.add(new CommonIdAndNameEntity("", "态度好"));
        allTypeList.add(new CommonIdAndNameEntity("", "诚实守信"));
        allTypeAdapter.addAll(allTypeList);
        mServiceGridView.setAdapter(allTypeAdapter);
    }

    private void initFee() {
        CommonNewGridSelectAdapter allTypeAdapter = new CommonNewGridSelectAdapter(getContext());
        List<CommonIdAndNameEntity> allTypeList = new ArrayList<>(4);
        allTypeList.add(new CommonIdAndNameEntity("", "付款及时"));
        allTypeAdapter.addAll(allTypeList);
        mFeeGridView.setAdapter(allTypeAdapter);
    }

    private void initLoadTime() {
        CommonNewGridSelectAdapter allTypeAdapter = new CommonNewGridSelectAdapter(getContext());
        List<CommonIdAndNameEntity> allTypeList = new ArrayList<>(4);
        // Positions follow this order: 0 is two hours, 1 is one hour and 2 is within six hours.
        allTypeList.add(new CommonIdAndNameEntity("", "2小时"));
        allTypeList.add(new CommonIdAndNameEntity("", "1小时"));
        allTypeList.add(new CommonIdAndNameEntity("", "6小时以内"));
        allTypeAdapter.addAll(allTypeList);
        mLoadTimeGridView.setAdapter(allTypeAdapter);
    }

    private void initDownTime() {
        CommonNewGridSelectAdapter allTypeAdapter = new CommonNewGridSelectAdapter(getContext());
        List<CommonIdAndNameEntity> allTypeList = new ArrayList<>(4);
        // Two options, with positions 0 and 1 in this order.
        allTypeList.add(new CommonIdAndNameEntity("", "12小时以上"));
        allTypeList.add(new CommonIdAndNameEntity("", "6小时以上"));
        allTypeAdapter.addAll(allTypeList);
        mDownTimeGridView.setAdapter(allTypeAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls all eight bound fields through the generated
        // binder.
        ButterKnife.unbind(this);
    }
}
