package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.VerticalViewPager;
import com.fentetia.refrigeration.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds three views and wires the avatar's clicks to onClick.
 */
public class MyXianVideoListInfoActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.MyXianVideoListInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_layout, "field 'mTopBarLayout'");
    target.mTopBarLayout = (RelativeLayout) finder.castView(view, R.id.top_bar_layout, "field 'mTopBarLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (VerticalViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    // A single lookup serves both the field and the click listener, so the id must stay a
    // CircleImageView.
    view = finder.findRequiredView(source, R.id.about_me_layout, "field 'mAboutMeLayout' and method 'onClick'");
    target.mAboutMeLayout = (CircleImageView) finder.castView(view, R.id.about_me_layout, "field 'mAboutMeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fields but leaves the avatar's click listener attached.
   */
  @Override
  public void unbind(T target) {
    target.mTopBarLayout = null;
    target.mViewPager = null;
    target.mAboutMeLayout = null;
  }
}
