/*
 * Multi-select list adapter for id and name entries. A row is styled as selected when
 * getSelectMaps holds a non-null entry for its position, and as unselected otherwise.
 */
package com.fentetia.refrigeration.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;

public class CommonIdAndNameMultiSelectAdapter extends BaseMultiSelectListAdapter<CommonIdAndNameEntity> {

    public CommonIdAndNameMultiSelectAdapter(Context context) {
        super(context, R.layout.item_common_id_and_name_select_layout);
    }

    @Override
    public void showData(ViewHolder holder, CommonIdAndNameEntity data, int position) {
        TextView category = holder.getView(R.id.content_tv);
        category.setText(data.getName());
        // Selection is keyed by position, not by the entity's id, so reordering the data changes
        // which items appear selected.
        if (getSelectMaps().get(position) != null) {
            category.setBackgroundResource(R.drawable.goods_type_select_shape);
            category.setTextColor(AppCommonUtils.getCustomColor(R.color.main_color));
        } else {
            category.setBackgroundResource(R.drawable.goods_type_un_select_shape);
            category.setTextColor(AppCommonUtils.getCustomColor(R.color.color_66));
        }
    }
}
