/*
 * Connects ShengXianRoleUserInfoFragment to its layout. bind finds ten views and stores them in
 * the target's fields. It also gives five views a debouncing click listener that forwards to
 * onViewClicked, and four of those five have no field at all. unbind nulls the same ten fields and
 * leaves the listeners on the views themselves.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.CircleImageView;

public class ShengXianRoleUserInfoFragment$$ViewBinder<T extends ShengXianRoleUserInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is missing from source, so the layout must contain
    // every id listed here; castView then checks that the view fits the field's type.
    target.mUserPhoto = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.user_photo, "field 'mUserPhoto'"), R.id.user_photo, "field 'mUserPhoto'");
    target.mUserNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'"), R.id.user_name_tv, "field 'mUserNameTv'");
    target.mUserPhoneTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_phone_tv, "field 'mUserPhoneTv'"), R.id.user_phone_tv, "field 'mUserPhoneTv'");
    target.mIdCardIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_card_iv, "field 'mIdCardIv'"), R.id.id_card_iv, "field 'mIdCardIv'");
    target.mCompanyInfoIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.company_info_iv, "field 'mCompanyInfoIv'"), R.id.company_info_iv, "field 'mCompanyInfoIv'");
    target.mCompanyNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.company_name_tv, "field 'mCompanyNameTv'"), R.id.company_name_tv, "field 'mCompanyNameTv'");
    // The fragment attaches the address adapter to mListView in onViewCreated, which runs after
    // this bind.
    target.mListView = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'");
    // This view is both stored in a field and given a listener, so it is looked up once into view
    // and reused for both.
    view = (View) finder.findRequiredView(source, R.id.add_goods_address_layout, "field 'mAddGoodsAddressLayout' and method 'onViewClicked'");
    target.mAddGoodsAddressLayout = (TextView) finder.castView(view, R.id.add_goods_address_layout, "field 'mAddGoodsAddressLayout'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTypeNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.type_name_tv, "field 'mTypeNameTv'"), R.id.type_name_tv, "field 'mTypeNameTv'");
    target.mShopDescribeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shop_describe_tv, "field 'mShopDescribeTv'"), R.id.shop_describe_tv, "field 'mShopDescribeTv'");
    // The next four ids get click handlers only; onViewClicked tells them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.change_photo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.company_img_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.company_name_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.shop_describe_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mUserPhoto = null;
    target.mUserNameTv = null;
    target.mUserPhoneTv = null;
    target.mIdCardIv = null;
    target.mCompanyInfoIv = null;
    target.mCompanyNameTv = null;
    target.mListView = null;
    target.mAddGoodsAddressLayout = null;
    target.mTypeNameTv = null;
    target.mShopDescribeTv = null;
  }
}
