/*
 * Binds the about screen's layout to AboutFragment. It looks up eight views and stores them in the
 * fragment's package-private fields. It also attaches a click listener to twenty-one views, and
 * every one of them forwards to the single onViewClicked(View) method, which tells them apart by
 * view id. bind must run against the inflated root before any field is read. unbind later nulls
 * the same eight fields, so the fragment's null checks can tell that its view is gone.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

/**
 * The bound T lets one binder serve AboutFragment or any subclass, because it only touches the
 * fields and the click method that AboutFragment declares.
 */
public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through the ButterKnife Finder, with the inflated root as the source.
     * findRequiredView throws if the layout lacks the id, and the quoted description names the
     * field or method in that error. A removed or renamed view id therefore fails here at bind
     * time, not later as a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each step reads it right after assigning it, so no
        // earlier view ends up behind a later listener.
        View view;
        view = finder.findRequiredView(source, R.id.is_certification_tv, "field 'mIsCertificationTv'");
        // castView checks the found view against the declared type of the target field (a TextView
        // here) and reports a mismatch using the same description.
        target.mIsCertificationTv = finder.castView(view, R.id.is_certification_tv, "field 'mIsCertificationTv'");
        view = finder.findRequiredView(source, R.id.current_version_tv, "field 'mCurrentVersionTv'");
        target.mCurrentVersionTv = finder.castView(view, R.id.current_version_tv, "field 'mCurrentVersionTv'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
        target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
        // The head icon is both a stored field and a click target, so its description names both.
        // The listener below goes on the same view that was just cast into the field.
        view = finder.findRequiredView(source, R.id.distribution_center_head_icon, "field 'mDistributionCenterHeadIcon' and method 'onViewClicked'");
        target.mDistributionCenterHeadIcon = finder.castView(view, R.id.distribution_center_head_icon, "field 'mDistributionCenterHeadIcon'");
        // DebouncingOnClickListener drops taps that arrive before a previous debounced click has
        // been released, so a quick double tap does not open the same screen twice. doClick only
        // passes the view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.real_name_tv, "field 'mRealNameTv'");
        target.mRealNameTv = finder.castView(view, R.id.real_name_tv, "field 'mRealNameTv'");
        view = finder.findRequiredView(source, R.id.user_phone_tv, "field 'mUserPhoneTv'");
        target.mUserPhoneTv = finder.castView(view, R.id.user_phone_tv, "field 'mUserPhoneTv'");
        view = finder.findRequiredView(source, R.id.no_login_layout, "field 'mNoLoginLayout'");
        target.mNoLoginLayout = finder.castView(view, R.id.no_login_layout, "field 'mNoLoginLayout'");
        view = finder.findRequiredView(source, R.id.platform_user_protocol_tv, "field 'mPlatformUserProtocolTv'");
        target.mPlatformUserProtocolTv = finder.castView(view, R.id.platform_user_protocol_tv, "field 'mPlatformUserProtocolTv'");
        // From here on the views are only click targets. No field keeps them; each is found, given
        // the forwarding listener, and after that is reachable only through the view tree.
        view = finder.findRequiredView(source, R.id.my_video_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Account deletion and logout use the same forwarding path. Their confirmation dialogs are
        // built in the fragment, not here.
        view = finder.findRequiredView(source, R.id.del_user_account_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.user_info_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.about_my_qianbao, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.about_my_fankui, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.my_vip, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.call_kefu, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.my_certification_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.exit_app, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.login_btn_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.my_dong_tai_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.my_order_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.allOrderTv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.payOrderTv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.confirmOrderTv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.transformOrderTv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.index_chengxin_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.yao_qing_you_jiang_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fen_xiang_you_jiang_icon, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.index_cheng_xian_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
    /**
     * Clears only the eight fields that bind assigned; the click listeners stay on their views.
     * AboutFragment calls this from onDestroyView, and its network callbacks test mUserName for
     * null so they skip work after this point.
     */
    @Override
    public void unbind(T target) {
        target.mIsCertificationTv = null;
        target.mCurrentVersionTv = null;
        target.mUserName = null;
        target.mDistributionCenterHeadIcon = null;
        target.mRealNameTv = null;
        target.mUserPhoneTv = null;
        target.mNoLoginLayout = null;
        target.mPlatformUserProtocolTv = null;
    }
}
