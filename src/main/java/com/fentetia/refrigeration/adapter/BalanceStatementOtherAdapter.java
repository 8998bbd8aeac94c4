package com.fentetia.refrigeration.adapter;

import android.view.View;

import com.fenneren.api.bean.Balance;
import com.fenneren.thirdpartlibrary.multitype.ViewHolder;
import com.fenneren.thirdpartlibrary.multitype.base.ItemViewDelegate;
import com.fentetia.refrigeration.R;

/**
 * Handles balance entries with a type above 2 (entries with no counterpart user, e.g. recharges,
 * withdrawals and payments): content, amount and time, with the user columns hidden.
 */
public class BalanceStatementOtherAdapter implements ItemViewDelegate<Balance.ListEntity> {

    @Override
    public boolean isForViewType(Balance.ListEntity item, int position) {
        return item.getType() > 2;
    }

    @Override
    public void convert(ViewHolder holder, Balance.ListEntity data, int position) {
        holder.setText(R.id.income_type, data.getContent());
        // Status 1 is income and 2 is expense, as in BalanceStatementNewAdapter.
        if (data.getStatus() == 1) {
            holder.setText(R.id.myIncome, "+" + data.getMoney());
        } else if (data.getStatus() == 2) {
            holder.setText(R.id.myIncome, "-" + data.getMoney());
        } else {
            holder.setText(R.id.myIncome, String.valueOf(data.getMoney()));
        }
        holder.setText(R.id.income_time, data.getDateline());
        hide(holder, R.id.item_user_icon);
        hide(holder, R.id.item_user_name);
        hide(holder, R.id.item_confirm);
    }

    private static void hide(ViewHolder holder, int viewId) {
        View view = holder.getView(viewId);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_balance_statement_layout;
    }
}
