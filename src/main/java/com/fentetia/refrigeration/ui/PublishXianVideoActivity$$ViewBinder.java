/*
 * Connects PublishXianVideoActivity's views to its fields and click handling. bind looks up each
 * view by id in source, casts it into the matching target field, and attaches debouncing click
 * listeners that all forward to target.onClick, which then switches on the view id. unbind clears
 * the four fields again, so the activity's later null checks on them can tell that it has been
 * torn down.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class PublishXianVideoActivity$$ViewBinder<T extends PublishXianVideoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.add_frozen_goods_content, "field 'mAddFrozenGoodsContent'");
        target.mAddFrozenGoodsContent = finder.castView(view, R.id.add_frozen_goods_content, "field 'mAddFrozenGoodsContent'");
        view = finder.findRequiredView(source, R.id.video_image_iv, "field 'mVideoImageIv'");
        target.mVideoImageIv = finder.castView(view, R.id.video_image_iv, "field 'mVideoImageIv'");
        // findRequiredView reports this description when the id is missing; this layout is both
        // kept as a field and wired to onClick, where tapping it opens the video preview.
        view = finder.findRequiredView(source, R.id.video_image_layout, "field 'mVideoImageLayout' and method 'onClick'");
        target.mVideoImageLayout = finder.castView(view, R.id.video_image_layout, "field 'mVideoImageLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");

        // publish_layout and my_video_layout are only wired to onClick and get no field, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.publish_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.my_video_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mAddFrozenGoodsContent = null;
        target.mVideoImageIv = null;
        target.mVideoImageLayout = null;
        target.mGridView = null;
    }
}
