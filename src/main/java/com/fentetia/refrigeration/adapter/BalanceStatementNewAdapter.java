/*
 * Item delegate for a multi-type list of balance entries, handling entries whose type is 2 or
 * less. Each row shows the content, the signed amount, the user's avatar from a fixed upload URL,
 * the name, the time and a certified or uncertified badge.
 */
package com.fentetia.refrigeration.adapter;

import com.fenneren.api.bean.Balance;
import com.fenneren.thirdpartlibrary.multitype.ViewHolder;
import com.fenneren.thirdpartlibrary.multitype.base.ItemViewDelegate;
import com.fentetia.refrigeration.R;

public class BalanceStatementNewAdapter implements ItemViewDelegate<Balance.ListEntity> {

    @Override
    public boolean isForViewType(Balance.ListEntity item, int position) {
        // Entries with a type above 2 are not handled by this delegate.
        return item.getType() <= 2;
    }

    @Override
    public void convert(ViewHolder holder, Balance.ListEntity data, int position) {
        holder.setText(R.id.income_type, data.getContent());
        // Status 1 shows the amount with "+" and 2 with "-"; any other status clears the amount text.
        if (data.getStatus() == 1)
            holder.setText(R.id.myIncome, "+" + data.getMoney());
        else if (data.getStatus() == 2)
            holder.setText(R.id.myIncome, "-" + data.getMoney());
        else
            holder.setText(R.id.myIncome, "");

        holder.setImage(R.id.item_user_icon, "http://img.example/uploads/pic/" + data.getPhoto_100());
        holder.setText(R.id.item_user_name, data.getName());
        holder.setText(R.id.income_time, data.getDateline());
        // An is_true value other than 0 or 1 sets no badge, so a recycled row keeps whatever badge
        // it showed before.
        if (data.getIs_true() == 1) {//已认证
            holder.setImage(R.id.item_confirm, R.mipmap.icon_renzheng);
        } else if (data.getIs_true() == 0) {
            holder.setImage(R.id.item_confirm, R.mipmap.icon_weirenzheng);
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_balance_statement_layout;
    }

}
