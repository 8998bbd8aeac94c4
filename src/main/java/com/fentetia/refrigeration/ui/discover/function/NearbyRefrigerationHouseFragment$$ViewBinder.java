/*
 * Binds the nearby cold storage fragment to its layout. The four filter text views are stored in
 * fields and also get click listeners, the list view is only stored, and the publish button only
 * gets a listener. Every listener forwards to target.onViewClicked, which tells the views apart by
 * id. unbind clears the five fields but leaves the listeners on the views.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class NearbyRefrigerationHouseFragment$$ViewBinder<T extends NearbyRefrigerationHouseFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.select_address_tv, "field 'mSelectAddressTv' and method 'onViewClicked'");
        target.mSelectAddressTv = (TextView) finder.castView(view, R.id.select_address_tv, "field 'mSelectAddressTv'");
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handed back to the main thread, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same local view variable is reused for each lookup; each view is assigned to its
        // field before the variable moves on to the next id.
        view = (View) finder.findRequiredView(source, R.id.select_manage_name_tv, "field 'mSelectManageNameTv' and method 'onViewClicked'");
        target.mSelectManageNameTv = (TextView) finder.castView(view, R.id.select_manage_name_tv, "field 'mSelectManageNameTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.select_temperature_tv, "field 'mSelectTemperatureTv' and method 'onViewClicked'");
        target.mSelectTemperatureTv = (TextView) finder.castView(view, R.id.select_temperature_tv, "field 'mSelectTemperatureTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.select_acreage_tv, "field 'mSelectAcreageTv' and method 'onViewClicked'");
        target.mSelectAcreageTv = (TextView) finder.castView(view, R.id.select_acreage_tv, "field 'mSelectAcreageTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'");
        // The publish button gets a click listener but no field, so unbind has nothing to clear
        // for it.
        view = (View) finder.findRequiredView(source, R.id.index_publish_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mSelectAddressTv = null;
        target.mSelectManageNameTv = null;
        target.mSelectTemperatureTv = null;
        target.mSelectAcreageTv = null;
        target.mListView = null;
    }
}
