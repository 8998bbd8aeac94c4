/*
 * Connects StationHasCertificationFragment's four view fields to its inflated layout and lets go
 * of them again. bind finds each required view by id in the source and casts it into the matching
 * target field. For the two picture views it also attaches a debouncing click listener that
 * forwards to target.onClick. unbind nulls the same four fields, so the fragment no longer holds
 * views once its view is destroyed.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class StationHasCertificationFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.StationHasCertificationFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // so layout ids and fields must stay in step.
        view = finder.findRequiredView(source, R.id.station_pic, "field 'stationPic' and method 'onClick'");
        target.stationPic = finder.castView(view, R.id.station_pic, "field 'stationPic'");
        // Both picture listeners call the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.station_user_pic, "field 'stationUserPic' and method 'onClick'");
        target.stationUserPic = finder.castView(view, R.id.station_user_pic, "field 'stationUserPic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.name_et, "field 'mNameEt'");
        target.mNameEt = finder.castView(view, R.id.name_et, "field 'mNameEt'");
        view = finder.findRequiredView(source, R.id.company_name_et, "field 'mCompanyNameEt'");
        target.mCompanyNameEt = finder.castView(view, R.id.company_name_et, "field 'mCompanyNameEt'");
    }

    @Override
    public void unbind(T target) {
        target.stationPic = null;
        target.stationUserPic = null;
        target.mNameEt = null;
        target.mCompanyNameEt = null;
    }
}
