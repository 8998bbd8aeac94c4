/*
 * Wires the views of the other-user profile screen to fields of the activity and routes their
 * clicks to it. bind looks up each view by resource id in source, casts it to the field's declared
 * widget type and stores it on the target. For clickable views it also installs a debouncing
 * listener that forwards to the target's single onViewClicked handler, which tells the views apart
 * by id. unbind clears the stored fields again, so bind must run before the fields are read and
 * unbind only once the screen is done with them.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class UserInfoOtherActivity$$ViewBinder<T extends UserInfoOtherActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind from the activity's onCreate; view is reused as a scratch
   * variable for each lookup. findRequiredView throws when an id is absent from source, and
   * castView throws when the widget found is not of the requested type. The layout must therefore
   * hold each of these ids with a compatible widget, and the description strings only feed those
   * error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.<TopBar>castView(view, R.id.top_bar, "field 'mTopBar'");
    // Views that are both a field and a click target follow this pattern: the cast result goes
    // into the field, and the listener is then attached to the same uncast view.
    view = finder.findRequiredView(source, R.id.add_or_del_tv, "field 'mAddOrDelTv' and method 'onViewClicked'");
    target.mAddOrDelTv = finder.<TextView>castView(view, R.id.add_or_del_tv, "field 'mAddOrDelTv'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap does not open two screens or send two requests. doClick only hands the view
    // on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_head_iv, "field 'mUserHeadIv' and method 'onViewClicked'");
    target.mUserHeadIv = finder.<ImageView>castView(view, R.id.user_head_iv, "field 'mUserHeadIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = finder.<TextView>castView(view, R.id.user_name_tv, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, R.id.role_name_tv, "field 'mRoleNameTv'");
    target.mRoleNameTv = finder.<TextView>castView(view, R.id.role_name_tv, "field 'mRoleNameTv'");
    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'mCompanyNameTv'");
    target.mCompanyNameTv = finder.<TextView>castView(view, R.id.company_name_tv, "field 'mCompanyNameTv'");
    view = finder.findRequiredView(source, R.id.real_name_tv, "field 'mRealNameTv'");
    target.mRealNameTv = finder.<TextView>castView(view, R.id.real_name_tv, "field 'mRealNameTv'");
    view = finder.findRequiredView(source, R.id.set_remark_label_layout, "field 'mSetRemarkLabelLayout' and method 'onViewClicked'");
    // The id names a layout but is cast to TextView, so the widget under this id must be a
    // TextView or a subclass; attention_layout and chat_layout below are cast the same way.
    target.mSetRemarkLabelLayout = finder.<TextView>castView(view, R.id.set_remark_label_layout, "field 'mSetRemarkLabelLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tag_name_tv, "field 'mTagNameTv'");
    target.mTagNameTv = finder.<TextView>castView(view, R.id.tag_name_tv, "field 'mTagNameTv'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'mTagLayout' and method 'onViewClicked'");
    target.mTagLayout = finder.<LinearLayout>castView(view, R.id.tag_layout, "field 'mTagLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'mPhoneTv'");
    target.mPhoneTv = finder.<TextView>castView(view, R.id.phone_tv, "field 'mPhoneTv'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    // grid_view and user_works_grid_view only become fields and get no listener here; taps on them
    // are handled through the grid_view_layout and user_works_grid_view_layout containers bound
    // further down.
    target.mGridView = finder.<GridView>castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.user_works_grid_view, "field 'mUserWorksGridView'");
    target.mUserWorksGridView = finder.<GridView>castView(view, R.id.user_works_grid_view, "field 'mUserWorksGridView'");
    view = finder.findRequiredView(source, R.id.user_shop_layout, "field 'mUserShopLayout' and method 'onViewClicked'");
    target.mUserShopLayout = finder.<LinearLayout>castView(view, R.id.user_shop_layout, "field 'mUserShopLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_leng_ku_layout, "field 'mUserLengKuLayout' and method 'onViewClicked'");
    target.mUserLengKuLayout = finder.<LinearLayout>castView(view, R.id.user_leng_ku_layout, "field 'mUserLengKuLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_zhuan_xian_layout, "field 'mUserZhuanXianLayout' and method 'onViewClicked'");
    target.mUserZhuanXianLayout = finder.<LinearLayout>castView(view, R.id.user_zhuan_xian_layout, "field 'mUserZhuanXianLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.attention_count_tv, "field 'mAttentionCountTv'");
    target.mAttentionCountTv = finder.<TextView>castView(view, R.id.attention_count_tv, "field 'mAttentionCountTv'");
    view = finder.findRequiredView(source, R.id.fan_count_tv, "field 'mFanCountTv'");
    target.mFanCountTv = finder.<TextView>castView(view, R.id.fan_count_tv, "field 'mFanCountTv'");
    view = finder.findRequiredView(source, R.id.attention_layout, "field 'mAttentionLayout' and method 'onViewClicked'");
    target.mAttentionLayout = finder.<TextView>castView(view, R.id.attention_layout, "field 'mAttentionLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_layout, "field 'chatLayout' and method 'onViewClicked'");
    target.chatLayout = finder.<TextView>castView(view, R.id.chat_layout, "field 'chatLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dial_master_tv, "field 'dialMasterTv' and method 'onViewClicked'");
    target.dialMasterTv = finder.<TextView>castView(view, R.id.dial_master_tv, "field 'dialMasterTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are looked up only to attach a listener and are stored in no field, so
    // unbind has nothing to clear for them. onViewClicked sends grid_view_layout to the shop
    // detail, the two works layouts to the works screen and the two count layouts to the fans and
    // attention list.
    view = finder.findRequiredView(source, R.id.grid_view_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_works_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_works_grid_view_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.attention_count_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fans_count_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls each of the 21 fields set in bind but leaves the click listeners on the views. The
   * activity's network callbacks check fields such as mTopBar or mAttentionLayout for null to
   * notice that unbind has run, and then skip touching the destroyed screen.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mAddOrDelTv = null;
    target.mUserHeadIv = null;
    target.mUserNameTv = null;
    target.mRoleNameTv = null;
    target.mCompanyNameTv = null;
    target.mRealNameTv = null;
    target.mSetRemarkLabelLayout = null;
    target.mTagNameTv = null;
    target.mTagLayout = null;
    target.mPhoneTv = null;
    target.mGridView = null;
    target.mUserWorksGridView = null;
    target.mUserShopLayout = null;
    target.mUserLengKuLayout = null;
    target.mUserZhuanXianLayout = null;
    target.mAttentionCountTv = null;
    target.mFanCountTv = null;
    target.mAttentionLayout = null;
    target.chatLayout = null;
    target.dialMasterTv = null;
  }
}
