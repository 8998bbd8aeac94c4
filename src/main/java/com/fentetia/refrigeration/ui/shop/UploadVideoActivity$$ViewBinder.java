/*
 * Connects UploadVideoActivity to its layout. bind looks up five required views by id and casts
 * them into the target's fields. It attaches click listeners to the loading message, the back
 * image and the next step button, and all three forward to target.onClick. unbind nulls the five
 * fields, which is why the activity's late callbacks check them for null.
 */
package com.fentetia.refrigeration.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class UploadVideoActivity$$ViewBinder<T extends UploadVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mVideoPlayerLayout = finder.castView(finder.findRequiredView(source, R.id.video_player_layout, "field 'mVideoPlayerLayout'"), R.id.video_player_layout, "field 'mVideoPlayerLayout'");
    target.mGridView = finder.castView(finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'"), R.id.grid_view, "field 'mGridView'");
    target.mTopBarLayout = finder.castView(finder.findRequiredView(source, R.id.top_bar_layout, "field 'mTopBarLayout'"), R.id.top_bar_layout, "field 'mTopBarLayout'");
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
    // The loading message is both a field, whose text and visibility the activity changes, and a
    // click target that closes the screen.
    view = finder.findRequiredView(source, R.id.loading_message_layout, "field 'mLoadingMessageLayout' and method 'onClick'");
    target.mLoadingMessageLayout = finder.castView(view, R.id.loading_message_layout, "field 'mLoadingMessageLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back image and the next step button are bound for clicks only, with no field.
    view = finder.findRequiredView(source, R.id.left_image_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.next_step_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mVideoPlayerLayout = null;
    target.mGridView = null;
    target.mTopBarLayout = null;
    target.mScrollView = null;
    target.mLoadingMessageLayout = null;
  }
}
