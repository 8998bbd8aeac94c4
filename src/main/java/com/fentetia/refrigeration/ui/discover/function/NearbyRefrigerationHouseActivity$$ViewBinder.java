/*
 * Connects the activity to its layout: bind casts the required top_bar view into mTopBar, and
 * unbind sets that field back to null.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class NearbyRefrigerationHouseActivity$$ViewBinder<T extends NearbyRefrigerationHouseActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTopBar = (TopBar) finder.castView((View) finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'"), R.id.top_bar, "field 'mTopBar'");
    }

    @Override
    public void unbind(T target) {
        target.mTopBar = null;
    }
}
