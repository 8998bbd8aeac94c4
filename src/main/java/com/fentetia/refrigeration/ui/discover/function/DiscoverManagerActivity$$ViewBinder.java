/*
 * Binds the seven views of DiscoverManagerActivity by resource id and clears them again. bind
 * looks up each id in the source, checks the view's type and writes it into the target's
 * package-visible field. unbind sets the same seven fields back to null, so the activity must not
 * touch them after unbinding.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.suke.widget.SwitchButton;

public class DiscoverManagerActivity$$ViewBinder<T extends DiscoverManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent from the
        // layout, and castView fails when the found view is not the declared type. A layout change
        // that drops or retypes any of these views therefore breaks binding at startup instead of
        // leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
        view = (View) finder.findRequiredView(source, R.id.leng_ku_gong_xiang_switch, "field 'mLengKuGongXiangSwitch'");
        target.mLengKuGongXiangSwitch = (SwitchButton) finder.castView(view, R.id.leng_ku_gong_xiang_switch, "field 'mLengKuGongXiangSwitch'");
        view = (View) finder.findRequiredView(source, R.id.leng_gui_shuai_gua_switch, "field 'mLengGuiShuaiGuaSwitch'");
        target.mLengGuiShuaiGuaSwitch = (SwitchButton) finder.castView(view, R.id.leng_gui_shuai_gua_switch, "field 'mLengGuiShuaiGuaSwitch'");
        view = (View) finder.findRequiredView(source, R.id.che_liang_mai_mai_switch, "field 'mCheLiangMaiMaiSwitch'");
        target.mCheLiangMaiMaiSwitch = (SwitchButton) finder.castView(view, R.id.che_liang_mai_mai_switch, "field 'mCheLiangMaiMaiSwitch'");
        view = (View) finder.findRequiredView(source, R.id.leng_ji_wei_xiu_switch, "field 'mLengJiWeiXiuSwitch'");
        target.mLengJiWeiXiuSwitch = (SwitchButton) finder.castView(view, R.id.leng_ji_wei_xiu_switch, "field 'mLengJiWeiXiuSwitch'");
        view = (View) finder.findRequiredView(source, R.id.si_ji_zhao_pin_switch, "field 'mSiJiZhaoPinSwitch'");
        target.mSiJiZhaoPinSwitch = (SwitchButton) finder.castView(view, R.id.si_ji_zhao_pin_switch, "field 'mSiJiZhaoPinSwitch'");
        view = (View) finder.findRequiredView(source, R.id.jia_you_switch, "field 'mJiaYouSwitch'");
        target.mJiaYouSwitch = (SwitchButton) finder.castView(view, R.id.jia_you_switch, "field 'mJiaYouSwitch'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; listeners set on the switches stay attached to
        // the views.
        target.mTopBar = null;
        target.mLengKuGongXiangSwitch = null;
        target.mLengGuiShuaiGuaSwitch = null;
        target.mCheLiangMaiMaiSwitch = null;
        target.mLengJiWeiXiuSwitch = null;
        target.mSiJiZhaoPinSwitch = null;
        target.mJiaYouSwitch = null;
    }
}
