/*
 * Wires the add-music activity to its layout. bind looks up five required views by id and casts
 * each into the matching activity field, then attaches a debouncing click listener to three more
 * views, and all three forward to the activity's one onClick, which tells them apart by id. unbind
 * clears only the five view fields and leaves the listeners on their views. The activity's null
 * checks on mImageViewPager, mSpinKit and mVideoPlayerLayout rely on unbind having cleared those
 * fields.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.autoscrollviewpager.InfiniteViewPager;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.TxVideoPlayerView;
import com.github.ybq.android.spinkit.SpinKitView;

public class XianVideoImageAddMusicActivity$$ViewBinder<T extends XianVideoImageAddMusicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout and castView fails when the
        // view has a different type; the quoted text names the field in that error.
        view = (View) finder.findRequiredView(source, R.id.video_player_layout, "field \'mVideoPlayerLayout\'");
        target.mVideoPlayerLayout = (TxVideoPlayerView) finder.castView(view, R.id.video_player_layout, "field \'mVideoPlayerLayout\'");
        view = (View) finder.findRequiredView(source, R.id.top_bar_layout, "field \'mTopBarLayout\'");
        target.mTopBarLayout = (RelativeLayout) finder.castView(view, R.id.top_bar_layout, "field \'mTopBarLayout\'");
        view = (View) finder.findRequiredView(source, R.id.image_view_pager, "field \'mImageViewPager\'");
        target.mImageViewPager = (InfiniteViewPager) finder.castView(view, R.id.image_view_pager, "field \'mImageViewPager\'");
        view = (View) finder.findRequiredView(source, R.id.select_music_title_tv, "field \'mSelectMusicTitleTv\'");
        target.mSelectMusicTitleTv = (TextView) finder.castView(view, R.id.select_music_title_tv, "field \'mSelectMusicTitleTv\'");
        view = (View) finder.findRequiredView(source, R.id.spin_kit, "field \'mSpinKit\'");
        target.mSpinKit = (SpinKitView) finder.castView(view, R.id.spin_kit, "field \'mSpinKit\'");
        view = (View) finder.findRequiredView(source, R.id.left_image_layout, "method \'onClick\'");
        // DebouncingOnClickListener drops further clicks until the current one has gone through,
        // so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.next_step_layout, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_music_layout, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Once these are null, late callbacks in the activity that check these fields return
        // early.
        target.mVideoPlayerLayout = null;
        target.mTopBarLayout = null;
        target.mImageViewPager = null;
        target.mSelectMusicTitleTv = null;
        target.mSpinKit = null;
    }
}
