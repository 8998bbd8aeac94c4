/*
 * Single-select list of payment methods: each row shows a title, an icon resource and a check
 * image. The filled check goes only to the row at the base class's selected position.
 */
package com.fentetia.refrigeration.adapter;

import android.widget.ImageView;

import com.fenneren.api.bean.ShengXianPayMethodEntity;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseSingleSelectListAdapter;
import com.fentetia.refrigeration.R;

public class PayMethodAdapter extends BaseSingleSelectListAdapter<ShengXianPayMethodEntity> {

    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, ShengXianPayMethodEntity data, int position) {
        holder.setText(R.id.title, data.getTitle());
        // The icon comes from a resource id on the entity, not from a URL.
        holder.setImage(R.id.icon_iv, data.getImageRes());
        ImageView selectFlagView = holder.getView(R.id.select_flag_view);
        // Both images are set in the branches so recycled rows never keep an old check mark.
        if (position == getSelectPosition()) {
            selectFlagView.setImageResource(R.mipmap.xuanze_s);
        } else {
            selectFlagView.setImageResource(R.mipmap.xuanze_d);
        }
    }

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.item_sheng_xian_pay_layout;
    }

}
