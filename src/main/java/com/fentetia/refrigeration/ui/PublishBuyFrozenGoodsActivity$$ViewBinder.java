/*
 * Connects the buy-frozen-goods form to its activity. bind resolves six views by id, casting each
 * to its field type, and attaches click listeners to the type and address rows that both forward
 * to the activity's onClick, which branches on the view id. unbind nulls the six fields but leaves
 * the two listeners attached to their views.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;

public class PublishBuyFrozenGoodsActivity$$ViewBinder<T extends PublishBuyFrozenGoodsActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object obj)
    {
        target.mTopBar = (TopBar)finder.castView((View)finder.findRequiredView(obj, R.id.top_bar, "field 'mTopBar'"), R.id.top_bar, "field 'mTopBar'");
        target.mAddFrozenGoodsContent = (EditText)finder.castView((View)finder.findRequiredView(obj, R.id.add_frozen_goods_content, "field 'mAddFrozenGoodsContent'"), R.id.add_frozen_goods_content, "field 'mAddFrozenGoodsContent'");
        target.mGoodsMasterTel = (WithClearEditText)finder.castView((View)finder.findRequiredView(obj, R.id.goods_master_tel, "field 'mGoodsMasterTel'"), R.id.goods_master_tel, "field 'mGoodsMasterTel'");
        // The radio group holds the origin buttons that doPublish maps to origin codes.
        target.mRadioGroup = (RadioGroup)finder.castView((View)finder.findRequiredView(obj, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
        target.mSelectTypeTv = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.select_type_tv, "field 'mSelectTypeTv'"), R.id.select_type_tv, "field 'mSelectTypeTv'");
        target.mSelectAddressTv = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.select_address_tv, "field 'mSelectAddressTv'"), R.id.select_address_tv, "field 'mSelectAddressTv'");
        ((View)finder.findRequiredView(obj, R.id.select_type_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {

            // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not
            // open two dialogs.
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        ((View)finder.findRequiredView(obj, R.id.select_address_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T t)
    {
        t.mTopBar = null;
        t.mAddFrozenGoodsContent = null;
        t.mGoodsMasterTel = null;
        t.mRadioGroup = null;
        t.mSelectTypeTv = null;
        t.mSelectAddressTv = null;
    }

}
