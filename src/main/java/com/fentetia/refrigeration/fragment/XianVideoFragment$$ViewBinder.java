/*
 * Connects the fragment's layout to its fields and click handler. bind looks up each view id
 * through the finder, casts it to the field's type, and assigns it straight to the target. The
 * author, follow-button, like, comment, share and publish controls all report to the target's
 * single onClick, which tells them apart by view id. unbind later clears the same fields. The
 * fragment calls bind right after inflating its layout in onCreateView and calls unbind in
 * onDestroyView, so the fields are non-null only between those two points.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

/**
 * The target's view fields are package-private, so this binder must stay in the fragment's package
 * to assign them directly; T lets the binder also serve subclasses of the fragment.
 */
public class XianVideoFragment$$ViewBinder<T extends XianVideoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is only used in the error raised when a required view is absent
        // from the layout. Renaming a field therefore needs the matching text changed here to keep
        // that error message accurate.
        view = finder.findRequiredView(source, R.id.video_player_layout, "field 'mVideoPlayerLayout'");
        target.mVideoPlayerLayout = finder.castView(view, R.id.video_player_layout, "field 'mVideoPlayerLayout'");
        view = finder.findRequiredView(source, R.id.is_member_layout, "field 'mIsMemberLayout'");
        target.mIsMemberLayout = finder.castView(view, R.id.is_member_layout, "field 'mIsMemberLayout'");
        // This view is both stored in a field and given a click listener, so the description names
        // both the field and the method.
        view = finder.findRequiredView(source, R.id.user_info_layout, "field 'mUserInfoLayout' and method 'onClick'");
        target.mUserInfoLayout = finder.castView(view, R.id.user_info_layout, "field 'mUserInfoLayout'");
        // ButterKnife's debouncing listener drops a click that arrives right after another one.
        // The fragment's onClick also runs its own double-click check, so a click must pass both
        // filters.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_head_iv, "field 'mUserHeadIv' and method 'onClick'");
        target.mUserHeadIv = finder.castView(view, R.id.user_head_iv, "field 'mUserHeadIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        view = finder.findRequiredView(source, R.id.add_user_attention_layout, "field 'mAddUserAttentionLayout' and method 'onClick'");
        target.mAddUserAttentionLayout = finder.castView(view, R.id.add_user_attention_layout, "field 'mAddUserAttentionLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.your_notice_layout, "field 'mYourNoticeLayout'");
        target.mYourNoticeLayout = finder.castView(view, R.id.your_notice_layout, "field 'mYourNoticeLayout'");
        view = finder.findRequiredView(source, R.id.user_avatar_layout, "field 'mUserAvatarLayout'");
        target.mUserAvatarLayout = finder.castView(view, R.id.user_avatar_layout, "field 'mUserAvatarLayout'");
        // The like, comment, share and publish containers are only wired for clicks and get no
        // field. For that reason unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.zan_layout, "method 'onClick'");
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
        // Only the 14 fields assigned in bind are nulled here; the listeners stay on the views.
        // The fragment's null checks on mVideoPlayerLayout, mAddUserAttentionLayout,
        // mYourNoticeLayout and mShareTextLayout depend on this clearing, because callbacks can
        // arrive after the view is gone.
        target.mVideoPlayerLayout = null;
        target.mIsMemberLayout = null;
        target.mUserInfoLayout = null;
        target.mUserHeadIv = null;
        target.mUserNameTv = null;
        target.mUserCompanyNameTv = null;
        target.mTitleTv = null;
        target.mZanImageLayout = null;
        target.mZanTextLayout = null;
        target.mCommentTextLayout = null;
        target.mShareTextLayout = null;
        target.mAddUserAttentionLayout = null;
        target.mYourNoticeLayout = null;
        target.mUserAvatarLayout = null;
    }
}
