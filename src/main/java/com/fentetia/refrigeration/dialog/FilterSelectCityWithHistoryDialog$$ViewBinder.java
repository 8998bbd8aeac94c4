/*
 * Binds the city-filter dialog's views. Six plain fields are looked up and cast. The reset and
 * previous views are stored in fields and also get click listeners, while the close view gets only
 * a listener. All three listeners forward to the dialog's onViewClicked, which switches on the
 * view id. Each listener is debounced, so a rapid second tap is dropped.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class FilterSelectCityWithHistoryDialog$$ViewBinder<T extends FilterSelectCityWithHistoryDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup throws when the layout lacks the id, so the layout must contain every view
        // listed here.
        target.mTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field \'mTitleTv\'"), R.id.title_tv, "field \'mTitleTv\'");
        target.mProvinceGridView = finder.castView((View) finder.findRequiredView(source, R.id.province_grid_view, "field \'mProvinceGridView\'"), R.id.province_grid_view, "field \'mProvinceGridView\'");
        target.mHistoryAddressGridView = finder.castView((View) finder.findRequiredView(source, R.id.history_address_grid_view, "field \'mHistoryAddressGridView\'"), R.id.history_address_grid_view, "field \'mHistoryAddressGridView\'");
        target.mRadioGroup = finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field \'mRadioGroup\'"), R.id.radio_group, "field \'mRadioGroup\'");
        target.mProvinceRadioButton = finder.castView((View) finder.findRequiredView(source, R.id.province_radio_button, "field \'mProvinceRadioButton\'"), R.id.province_radio_button, "field \'mProvinceRadioButton\'");
        target.mCityRadioButton = finder.castView((View) finder.findRequiredView(source, R.id.city_radio_button, "field \'mCityRadioButton\'"), R.id.city_radio_button, "field \'mCityRadioButton\'");
        View view;
        // One lookup serves both the field and the listener, which is why the description names
        // both uses.
        view = (View) finder.findRequiredView(source, R.id.reset_layout, "field \'mResetLayout\' and method \'onViewClicked\'");
        target.mResetLayout = finder.castView(view, R.id.reset_layout, "field \'mResetLayout\'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.previous_layout, "field \'mPreviousLayout\' and method \'onViewClicked\'");
        target.mPreviousLayout = finder.castView(view, R.id.previous_layout, "field \'mPreviousLayout\'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.close_layout, "method \'onViewClicked\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the eight fields set in bind; the listeners stay attached to their views.
        target.mTitleTv = null;
        target.mProvinceGridView = null;
        target.mHistoryAddressGridView = null;
        target.mRadioGroup = null;
        target.mProvinceRadioButton = null;
        target.mCityRadioButton = null;
        target.mResetLayout = null;
        target.mPreviousLayout = null;
    }
}
