/*
 * Lists the users the current user follows, and every row shows an unfollow button. Tapping the
 * button opens a confirmation dialog. Confirming sends the cancel request with a null callback and
 * posts a UserAttentionChangeEvent with status 0 so other screens can update. It then removes the
 * row from this list straight away, without waiting for a server reply.
 */
package com.fentetia.refrigeration.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.UserAttention;
import com.fenneren.api.bean.eventbus.UserAttentionChangeEvent;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.CustomDialog;

public class UserAttentionAdapter extends BaseListAdapter<UserAttention> {

    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, final UserAttention data, final int position) {
        holder.setImage(R.id.user_avatar_iv, "http://img.host.example" + data.getPhoto_100(), R.mipmap.app_logo);
        holder.setText(R.id.user_name_tv, data.getTruename());
        holder.setText(R.id.company_name_tv, data.getCompany_name());
        TextView attentionTv = holder.getView(R.id.attention_layout);
        // The text and background are fixed here rather than read from is_attention, so every row
        // shows the unfollow state.
        attentionTv.setText("取消关注");
        attentionTv.setBackgroundResource(R.drawable.user_un_attention_shape);
        attentionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Activity context = CustomActivityManager.getScreenManager().currentActivity();
                CustomDialog dialog = new CustomDialog(context);
                // The confirmation message embeds the user's true name. The dialog is built from
                // whichever activity is current when the user taps.
                dialog.setCustomMessage("确定取消关注" + data.getTruename() + "吗？");
                dialog.setLeftText("取消").setRightText("确定");
                dialog.setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HttpApiImpl.getApi().cancel_user_attention(data.getFuid(), null);
                        EventUtils.post(new UserAttentionChangeEvent(data.getFuid(), 0));
                        // Removes the entry at the position captured when this row was bound.
                        delete(position);
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Switches the button to the follow state only when is_attention is not 1. A followed entry's
     * button is left as it is.
     */
    private void updateAttentionStatus(UserAttention data, TextView attentionTv) {
        //是否已关注
        if (data.getIs_attention() != 1) {
            attentionTv.setText("关注");
            attentionTv.setBackgroundResource(R.drawable.user_attention_shape);
        }

    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_user_attention_layout;
    }

}
