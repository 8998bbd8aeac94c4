/*
 * Lists a user's fans with a follow toggle on each row. showData loads the avatar, hides the
 * company line when it is empty, and styles the button through updateAttentionStatus. A tap first
 * flips is_attention on the entity. It then sends the add or cancel request with a null callback,
 * restyles the button, and posts a UserAttentionChangeEvent carrying the new status. Because the
 * entity itself is changed, the new state survives when the row is bound again.
 */
package com.fentetia.refrigeration.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.UserAttention;
import com.fenneren.api.bean.eventbus.UserAttentionChangeEvent;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fentetia.refrigeration.R;

public class UserFansAdapter extends BaseListAdapter<UserAttention> {

    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, final UserAttention data, int position) {
        ImageView view = holder.getView(R.id.user_avatar_iv);
        String path = "http://img.host.example" + data.getPhoto_100();
        ImageHelper.displayNoAnimation(path, view);

        holder.setText(R.id.user_name_tv, data.getTruename());
        //公司名
        if (TextUtils.isEmpty(data.getCompany_name())) {
            holder.setVisibility(R.id.company_name_tv, false);
        } else {
            holder.setVisibility(R.id.company_name_tv, true);
        }
        holder.setText(R.id.company_name_tv, data.getCompany_name());

        final TextView attentionTv = holder.getView(R.id.attention_layout);
        updateAttentionStatus(data, attentionTv);

        attentionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch reads the entity's state at tap time, so repeated taps alternate
                // between follow and unfollow.
                if (data.getIs_attention() == 1) {
                    HttpApiImpl.getApi().cancel_user_attention(data.getFuid(), null);
                    data.setIs_attention(0);
                } else {
                    HttpApiImpl.getApi().add_user_attention(data.getFuid(), null);
                    data.setIs_attention(1);
                }
                // Restyling runs after setIs_attention so the button shows the new value, and the
                // event carries that same value: 1 for followed, 0 for not followed.
                updateAttentionStatus(data, attentionTv);
                //通知其它页面改变关注状态
                EventUtils.post(new UserAttentionChangeEvent(data.getFuid(), data.getIs_attention()));
            }
        });
    }

    private void updateAttentionStatus(UserAttention data, TextView attentionTv) {
        //是否已关注
        if (data.getIs_attention() == 1) {
            attentionTv.setText("取消关注");
            attentionTv.setBackgroundResource(R.drawable.user_un_attention_shape);
        } else {
            attentionTv.setText("关注");
            attentionTv.setBackgroundResource(R.drawable.user_attention_shape);

        }

    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_user_attention_layout;
    }

}
