/*
 * Connects HimXianVideoFragment to its inflated layout. bind looks up thirteen views by id and
 * stores each one in a package-visible field of the fragment. It then attaches click handlers to
 * four containers, and every handler forwards to the fragment's onClick. unbind sets those
 * thirteen fields back to null. bind needs the layout to exist already, and unbind belongs to view
 * teardown so the fragment stops holding views it no longer shows.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class HimXianVideoFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.HimXianVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is stored in its field or given
    // its listener before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.video_player_layout, "field 'mVideoPlayerLayout'");
    target.mVideoPlayerLayout = finder.castView(view, R.id.video_player_layout, "field 'mVideoPlayerLayout'");
    view = finder.findRequiredView(source, R.id.is_member_layout, "field 'mIsMemberLayout'");
    target.mIsMemberLayout = finder.castView(view, R.id.is_member_layout, "field 'mIsMemberLayout'");
    view = finder.findRequiredView(source, R.id.user_head_iv, "field 'mUserHeadIv'");
    target.mUserHeadIv = finder.castView(view, R.id.user_head_iv, "field 'mUserHeadIv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = finder.castView(view, R.id.user_name_tv, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, R.id.user_company_name_tv, "field 'mUserCompanyNameTv'");
    target.mUserCompanyNameTv = finder.castView(view, R.id.user_company_name_tv, "field 'mUserCompanyNameTv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.zan_image_layout, "field 'mZanImageLayout'");
    target.mZanImageLayout = finder.castView(view, R.id.zan_image_layout, "field 'mZanImageLayout'");
    view = finder.findRequiredView(source, R.id.zan_text_layout, "field 'mZanTextLayout'");
    target.mZanTextLayout = finder.castView(view, R.id.zan_text_layout, "field 'mZanTextLayout'");
    view = finder.findRequiredView(source, R.id.comment_text_layout, "field 'mCommentTextLayout'");
    target.mCommentTextLayout = finder.castView(view, R.id.comment_text_layout, "field 'mCommentTextLayout'");
    view = finder.findRequiredView(source, R.id.share_text_layout, "field 'mShareTextLayout'");
    target.mShareTextLayout = finder.castView(view, R.id.share_text_layout, "field 'mShareTextLayout'");
    view = finder.findRequiredView(source, R.id.thumb_view, "field 'mThumbView'");
    target.mThumbView = finder.castView(view, R.id.thumb_view, "field 'mThumbView'");
    view = finder.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
    target.mVideoLayout = finder.castView(view, R.id.video_layout, "field 'mVideoLayout'");
    view = finder.findRequiredView(source, R.id.play_iv, "field 'mPlayIv'");
    target.mPlayIv = finder.castView(view, R.id.play_iv, "field 'mPlayIv'");
    // The four click containers are found only so listeners can be attached. No field keeps them,
    // so the fragment's onClick has to tell them apart by view id.
    view = finder.findRequiredView(source, R.id.zan_layout, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps before they reach target.onClick, and the
    // fragment adds its own double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dial_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mVideoPlayerLayout = null;
    target.mIsMemberLayout = null;
    target.mUserHeadIv = null;
    target.mUserNameTv = null;
    target.mUserCompanyNameTv = null;
    target.mTitleTv = null;
    target.mZanImageLayout = null;
    target.mZanTextLayout = null;
    target.mCommentTextLayout = null;
    target.mShareTextLayout = null;
    target.mThumbView = null;
    target.mVideoLayout = null;
    target.mPlayIv = null;
  }
}
