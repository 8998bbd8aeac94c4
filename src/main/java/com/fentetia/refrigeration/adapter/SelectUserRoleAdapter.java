/*
 * Role picker: each row shows a role name, and tapping it makes that position the selection in the
 * base adapter. The selected name gets the main colour and border; all others get the grey colour
 * and border.
 */
package com.fentetia.refrigeration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenneren.api.bean.Get_member_role_list;
import com.fentetia.refrigeration.R;

public class SelectUserRoleAdapter extends BaseSingleSelectAdapter<Get_member_role_list.Role_listEntity> {


    /**
     * Resolved once in the constructor from the context's resources and reused for every row.
     */
    int selectColor, normalColor;

    public SelectUserRoleAdapter(Context context) {
        super(context, R.layout.item_select_role_layout);
        selectColor = context.getResources().getColor(R.color.main_color);
        normalColor = context.getResources().getColor(R.color.color_333);
    }

    @Override
    public void showData(ViewHolder holder, Get_member_role_list.Role_listEntity data, final int position) {
        TextView nameTv = holder.getView(R.id.name_tv);
        nameTv.setText(data.getName());

        nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per bind, so tapping a name selects that row's index.
                setSelectPosition(position);
            }
        });

        // Both branches set colour and background because a recycled row may still carry the
        // previous selection style.
        if (position == getSelectPosition()) {
            nameTv.setTextColor(selectColor);
            nameTv.setBackgroundResource(R.drawable.main_color_circle_border_shape);
        } else {
            nameTv.setTextColor(normalColor);
            nameTv.setBackgroundResource(R.drawable.color_33_circle_border_shape);
        }
    }
}
