/*
 * Wires the view fields and click handlers of BangHuoChePublishGoodsTopBarFragment to the views in
 * its inflated layout, and detaches the fields again. bind looks up each view by resource id,
 * casts it to the field's declared type and stores it on the target. It gives every clickable view
 * a listener that forwards to the single target.onClick(View), which tells the views apart by id.
 * unbind sets the same fields back to null; the fragment's asynchronous callbacks check for that
 * null before touching views.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

/**
 * Binder for one fragment type. T is bounded by the fragment so that bind can write its
 * package-private fields and call its onClick directly.
 */
public class BangHuoChePublishGoodsTopBarFragment$$ViewBinder<T extends BangHuoChePublishGoodsTopBarFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per inflated view tree; the fragment calls it through ButterKnife.bind in
     * onCreateView. source is the root view to search, and finder does the lookups.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception when the id is missing from the layout, so a
        // layout edit that drops any of these ids breaks binding at once. The quoted text only
        // labels the field in that failure message.
        view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
        // The same local view receives both the cast field and the click listener. The listener
        // therefore sits on exactly the view the field points to.
        view = finder.findRequiredView(source, R.id.select_start_address_tv, "field 'mSelectStartAddressTv' and method 'onClick'");
        target.mSelectStartAddressTv = (TextView) finder.castView(view, R.id.select_start_address_tv, "field 'mSelectStartAddressTv'");
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a
        // double tap opens one dialog or screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All handlers share target.onClick. The fragment's switch on v.getId() has to
                // contain a case for each id given a listener here, or clicks on that view do
                // nothing.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.select_end_address_tv, "field 'mSelectEndAddressTv' and method 'onClick'");
        target.mSelectEndAddressTv = (TextView) finder.castView(view, R.id.select_end_address_tv, "field 'mSelectEndAddressTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.select_start_address_info_tv,
                "field 'mSelectStartAddressInfoTv' and method 'onClick'");
        target.mSelectStartAddressInfoTv = (TextView) finder.castView(view, R.id.select_start_address_info_tv, "field 'mSelectStartAddressInfoTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.select_end_address_info_tv, "field 'mSelectEndAddressInfoTv' and method 'onClick'");
        target.mSelectEndAddressInfoTv = (TextView) finder.castView(view, R.id.select_end_address_info_tv, "field 'mSelectEndAddressInfoTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The car type/length and distance views get no listener here. Their click targets are the
        // separate root layouts bound near the end of this method.
        view = finder.findRequiredView(source, R.id.select_car_type_length_layout, "field 'mSelectCarTypeLengthLayout'");
        target.mSelectCarTypeLengthLayout = (TextView) finder.castView(view, R.id.select_car_type_length_layout, "field 'mSelectCarTypeLengthLayout'");
        view = finder.findRequiredView(source, R.id.distance_layout, "field 'mDistanceLayout'");
        target.mDistanceLayout = (TextView) finder.castView(view, R.id.distance_layout, "field 'mDistanceLayout'");
        view = finder.findRequiredView(source, R.id.re_publish_goods_layout, "field 'mRePublishGoodsLayout' and method 'onClick'");
        target.mRePublishGoodsLayout = (TextView) finder.castView(view, R.id.re_publish_goods_layout, "field 'mRePublishGoodsLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The stevedoring and goods-info labels are display-only for the same reason.
        // load_down_type_root_layout and select_goods_info_root_layout take their clicks.
        view = finder.findRequiredView(source, R.id.load_down_type_layout, "field 'loadDownTypeLayout'");
        target.loadDownTypeLayout = (TextView) finder.castView(view, R.id.load_down_type_layout, "field 'loadDownTypeLayout'");
        view = finder.findRequiredView(source, R.id.select_goods_info_layout, "field 'mSelectGoodsInfoLayout'");
        target.mSelectGoodsInfoLayout = (TextView) finder.castView(view, R.id.select_goods_info_layout, "field 'mSelectGoodsInfoLayout'");
        view = finder.findRequiredView(source, R.id.add_start_middle_address_layout, "field 'mAddStartMiddleAddressLayout' and method 'onClick'");
        // The add and remove waypoint controls are cast to ImageView. Changing their layout type
        // requires changing the field type in the fragment as well.
        target.mAddStartMiddleAddressLayout = (ImageView) finder.castView(view, R.id.add_start_middle_address_layout, "field 'mAddStartMiddleAddressLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.select_start_middle_address_tv,
                "field 'mSelectStartMiddleAddressTv' and method 'onClick'");
        target.mSelectStartMiddleAddressTv = (TextView) finder.castView(view, R.id.select_start_middle_address_tv, "field 'mSelectStartMiddleAddressTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.select_start_middle_address_info_tv,
                "field 'mSelectStartMiddleAddressInfoTv' and method 'onClick'");
        target.mSelectStartMiddleAddressInfoTv = (TextView) finder.castView(view, R.id.select_start_middle_address_info_tv,
                "field 'mSelectStartMiddleAddressInfoTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.remove_start_middle_address_layout, "field 'mRemoveStartMiddleAddressLayout' and method 'onClick'");
        target.mRemoveStartMiddleAddressLayout = (ImageView) finder.castView(view, R.id.remove_start_middle_address_layout, "field 'mRemoveStartMiddleAddressLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The waypoint rows are cast to LinearLayout. The fragment only shows and hides them, so
        // the container type matters here only for the cast.
        view = finder.findRequiredView(source, R.id.start_middle_address_layout, "field 'mStartMiddleAddressLayout'");
        target.mStartMiddleAddressLayout = (LinearLayout) finder.castView(view, R.id.start_middle_address_layout, "field 'mStartMiddleAddressLayout'");
        view = finder.findRequiredView(source, R.id.add_end_middle_address_layout, "field 'mAddEndMiddleAddressLayout' and method 'onClick'");
        target.mAddEndMiddleAddressLayout = (ImageView) finder.castView(view, R.id.add_end_middle_address_layout, "field 'mAddEndMiddleAddressLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.select_end_middle_address_tv,
                "field 'mSelectEndMiddleAddressTv' and method 'onClick'");
        target.mSelectEndMiddleAddressTv = (TextView) finder.castView(view, R.id.select_end_middle_address_tv, "field 'mSelectEndMiddleAddressTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.select_end_middle_address_info_tv,
                "field 'mSelectEndMiddleAddressInfoTv' and method 'onClick'");
        target.mSelectEndMiddleAddressInfoTv = (TextView) finder.castView(view, R.id.select_end_middle_address_info_tv,
                "field 'mSelectEndMiddleAddressInfoTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.remove_end_middle_address_layout, "field 'mRemoveEndMiddleAddressLayout' and method 'onClick'");
        target.mRemoveEndMiddleAddressLayout = (ImageView) finder.castView(view, R.id.remove_end_middle_address_layout, "field 'mRemoveEndMiddleAddressLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.end_middle_address_layout, "field 'mEndMiddleAddressLayout'");
        target.mEndMiddleAddressLayout = (LinearLayout) finder.castView(view, R.id.end_middle_address_layout, "field 'mEndMiddleAddressLayout'");
        // These four root layouts are bound for their clicks only and have no field, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.select_goods_info_root_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.load_down_type_root_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.select_car_type_length_root_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // publish_layout leads through onClick to the fragment's doPublish validation.
        view = finder.findRequiredView(source, R.id.publish_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears every field that bind assigned, so the fragment holds no views after onDestroyView.
     * Click listeners stay on the views themselves, but those views are discarded with the
     * destroyed view tree.
     */
    @Override
    public void unbind(T target) {
        target.mTopBar = null;
        target.mSelectStartAddressTv = null;
        target.mSelectEndAddressTv = null;
        target.mSelectStartAddressInfoTv = null;
        target.mSelectEndAddressInfoTv = null;
        target.mSelectCarTypeLengthLayout = null;
        target.mDistanceLayout = null;
        target.mRePublishGoodsLayout = null;
        target.loadDownTypeLayout = null;
        target.mSelectGoodsInfoLayout = null;
        target.mAddStartMiddleAddressLayout = null;
        target.mSelectStartMiddleAddressTv = null;
        target.mSelectStartMiddleAddressInfoTv = null;
        target.mRemoveStartMiddleAddressLayout = null;
        target.mStartMiddleAddressLayout = null;
        target.mAddEndMiddleAddressLayout = null;
        target.mSelectEndMiddleAddressTv = null;
        target.mSelectEndMiddleAddressInfoTv = null;
        target.mRemoveEndMiddleAddressLayout = null;
        target.mEndMiddleAddressLayout = null;
    }
}
