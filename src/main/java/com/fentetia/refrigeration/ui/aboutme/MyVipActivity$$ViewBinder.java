/*
 * Fills the view fields of MyVipActivity from views found by resource id, sends debounced clicks
 * on the submit view to the activity's onClick(), and clears those fields again on unbind.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.SelectImageView;
import com.fentetia.refrigeration.widget.SelectPayMethodView;

public class MyVipActivity$$ViewBinder<T extends MyVipActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and then cast to the field's type; the quoted text names the field or
   * method in the error raised when the layout has no view with that id. Binding must finish
   * before the activity touches any of these fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.vip_deadline, "field 'mVipDeadline'");
    target.mVipDeadline = finder.castView(view, R.id.vip_deadline, "field 'mVipDeadline'");
    view = finder.findRequiredView(source, R.id.left_money_tv, "field 'mLeftMoneyTv'");
    target.mLeftMoneyTv = finder.castView(view, R.id.left_money_tv, "field 'mLeftMoneyTv'");
    view = finder.findRequiredView(source, R.id.select_image_view, "field 'mSelectImageView'");
    target.mSelectImageView = finder.castView(view, R.id.select_image_view, "field 'mSelectImageView'");
    view = finder.findRequiredView(source, R.id.select_pay_method_view, "field 'mSelectPayMethodView'");
    target.mSelectPayMethodView = finder.castView(view, R.id.select_pay_method_view, "field 'mSelectPayMethodView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    // The submit view is not stored in a field; only its click listener is set. Being debounced, a
    // quick second tap right after the first does not reach onClick().
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Only the six fields set in bind are cleared, not the click listener. The activity's callbacks
   * test these fields for null to see whether the screen is gone.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mVipDeadline = null;
    target.mLeftMoneyTv = null;
    target.mSelectImageView = null;
    target.mSelectPayMethodView = null;
    target.mListView = null;
  }
}
