/*
 * Connects VideoCommentActivity to its layout through ButterKnife. bind finds each required view
 * in source by resource id and casts it into the matching field, then attaches debounced click
 * listeners that pass taps on the close and publish areas to the activity's onClick. unbind sets
 * the four view fields back to null, so later code can test them for null; the click listeners
 * stay on the views.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class VideoCommentActivity$$ViewBinder<T extends com.fentetia.refrigeration.dialog.VideoCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // hold every id listed here.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.root_layout, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.comment_et, "field 'mCommentEt'");
    target.mCommentEt = finder.castView(view, R.id.comment_et, "field 'mCommentEt'");
    view = finder.findRequiredView(source, R.id.close_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.contentView = null;
    target.mTitleTv = null;
    target.mCommentEt = null;
  }
}
