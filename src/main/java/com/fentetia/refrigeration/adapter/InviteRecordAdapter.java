/*
 * Binds one invite record per row: avatar, name, the mobile field, an optional invited-people
 * count and member status. When showCount is on, the count line opens the list of users invited by
 * that record's uid.
 */
package com.fentetia.refrigeration.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneren.api.bean.Get_invite_record;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.aboutme.InviteUsersActivity;

public class InviteRecordAdapter extends AbsAdapter<Get_invite_record.ListEntity> {

    /**
     * %d takes the invite count; a count of 3 gives the text with 3 in it.
     */
    private String format = "TA邀请了%d个人";

    /**
     * Defaults to true. The setter does not refresh the list, so a change shows on rows bound
     * afterwards.
     */
    private boolean showCount = true;

    public InviteRecordAdapter(Context context) {
        super(context, R.layout.invite_record_layout);
    }

    public boolean isShowCount() {
        return showCount;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    @Override
    public void showData(ViewHolder holder, final Get_invite_record.ListEntity data, final int position) {

        ImageView imageView = holder.getView(R.id.invite_img);
        ImageHelper.display("http://files.coldchain.example/uploads/pic/" + data.getPhoto_50(), imageView);
        holder.setText(R.id.user_name, data.getName());
        holder.setText(R.id.invite_time, data.getInvite_mobile());

        TextView inviteUsersTv = holder.getView(R.id.invite_users);
        // Both branches set visibility because rows are recycled.
        if (showCount) {
            inviteUsersTv.setVisibility(View.VISIBLE);
            inviteUsersTv.setText(String.format(format, data.getInvite_count()));
            inviteUsersTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the screen only when the held context is an Activity; from any other
                    // context the tap does nothing.
                    if (context instanceof Activity) {
                        Intent intent = new Intent(context, InviteUsersActivity.class);
                        intent.putExtra("uid", data.getInvite_uid());
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            inviteUsersTv.setVisibility(View.GONE);
        }

        TextView isMember = holder.getView(R.id.is_member_tv);
        // Only 0 counts as not a member; any other value shows the member text.
        if(data.getIs_member() == 0){
            isMember.setText("未开通会员");
        }else{
            isMember.setText("已开通会员");
        }


    }
}
