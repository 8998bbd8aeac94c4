/*
 * Connects the certification fragment's layout to its fields and click handlers. bind looks up
 * each required view by id and casts it into the matching fragment field. The two image boxes, the
 * submit button and the address row also get a DebouncingOnClickListener that calls the fragment's
 * handler. unbind undoes only the field assignments, and the fragment's network callbacks test
 * mNameEt for null to detect that it has run.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fentetia.refrigeration.R;

public class ShengXianCertificationFragment$$ViewBinder<T extends ShengXianCertificationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted field and method when the id is
        // missing from the layout, so a layout edit that drops one of these ids fails as soon as
        // the view is bound.
        view = (View) finder.findRequiredView(source, R.id.station_pic, "field 'stationPic' and method 'staticPic'");
        target.stationPic = (ImageView) finder.castView(view, R.id.station_pic, "field 'stationPic'");
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // handled, so a quick double tap runs staticPic once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.staticPic();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.station_user_pic, "field 'stationUserPic' and method 'staticUserPic'");
        target.stationUserPic = (ImageView) finder.castView(view, R.id.station_user_pic, "field 'stationUserPic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.staticUserPic();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.static_submit, "field 'staticSubmit' and method 'staticSubmit'");
        target.staticSubmit = (TextView) finder.castView(view, R.id.static_submit, "field 'staticSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.staticSubmit();
            }
        });
        // These five views are bound as fields only and get no click handlers.
        target.mNameEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.name_et, "field 'mNameEt'"), R.id.name_et, "field 'mNameEt'");
        target.mCompanyNameEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.company_name_et, "field 'mCompanyNameEt'"), R.id.company_name_et, "field 'mCompanyNameEt'");
        target.mAuthIntroTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.auth_intro_tv, "field 'mAuthIntroTv'"), R.id.auth_intro_tv, "field 'mAuthIntroTv'");
        target.mListView = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'");
        target.mCompanyDescribeEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.company_describe_et, "field 'mCompanyDescribeEt'"), R.id.company_describe_et, "field 'mCompanyDescribeEt'");
        // The address row is bound only for its click and has no field, so unbind has nothing to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.add_goods_address_layout, "method 'add_goods_address_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add_goods_address_layout();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.stationPic = null;
        target.stationUserPic = null;
        target.staticSubmit = null;
        target.mNameEt = null;
        target.mCompanyNameEt = null;
        target.mAuthIntroTv = null;
        target.mListView = null;
        target.mCompanyDescribeEt = null;
    }
}
