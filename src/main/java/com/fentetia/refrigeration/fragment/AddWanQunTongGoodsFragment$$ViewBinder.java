/*
 * Wires the add-goods fragment's views for ButterKnife. bind looks up four required views in the
 * inflated layout and casts each one into the matching fragment field. It also sends clicks on the
 * type-selection row to the fragment's onClick, and unbind clears those fields again. The
 * fragment's network callbacks treat a null mSelectTypeTv as the sign that unbind has run.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.SelectImageGridView;

public class AddWanQunTongGoodsFragment$$ViewBinder<T extends AddWanQunTongGoodsFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws when the id is missing from the layout, and castView throws when
		// the view has another type; the quoted text names the field in that error.
		view = (View) finder.findRequiredView(source, R.id.add_frozen_goods_content, "field 'mAddFrozenGoodsContent'");
		target.mAddFrozenGoodsContent = (EditText) finder.castView(view, R.id.add_frozen_goods_content, "field 'mAddFrozenGoodsContent'");
		view = (View) finder.findRequiredView(source, R.id.add_frozen_goods_images, "field 'mAddFrozenGoodsImages'");
		target.mAddFrozenGoodsImages = (SelectImageGridView) finder.castView(view, R.id.add_frozen_goods_images, "field 'mAddFrozenGoodsImages'");
		view = (View) finder.findRequiredView(source, R.id.goods_master_tel, "field 'mGoodsMasterTel'");
		target.mGoodsMasterTel = (WithClearEditText) finder.castView(view, R.id.goods_master_tel, "field 'mGoodsMasterTel'");
		view = (View) finder.findRequiredView(source, R.id.select_type_tv, "field 'mSelectTypeTv'");
		target.mSelectTypeTv = (TextView) finder.castView(view, R.id.select_type_tv, "field 'mSelectTypeTv'");
		// The row gets no field of its own; it is looked up only to attach the click handler.
		view = (View) finder.findRequiredView(source, R.id.select_type_layout, "method 'onClick'");
		// The debouncing listener drops rapid repeat clicks, so a double tap does not open the
		// type dialog twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target. mAddFrozenGoodsContent = null;
		target. mAddFrozenGoodsImages = null;
		target. mGoodsMasterTel = null;
		target. mSelectTypeTv = null;
	}
}
