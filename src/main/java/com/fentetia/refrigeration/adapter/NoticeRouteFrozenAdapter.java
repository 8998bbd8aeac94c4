/*
 * Recycler rows for route notices: start city, end city, supply count and a voice flag. The flag
 * shows only when a voice reminder is set and not OFF; setVoiceRemind rebinds every row so all
 * flags follow the new setting.
 */
package com.fentetia.refrigeration.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.bean.IndexRoute;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.entity.VoiceRemind;

public class NoticeRouteFrozenAdapter extends CustomQuickRecyclerAdapter<IndexRoute> {

    private VoiceRemind mVoiceRemind;

    public void setVoiceRemind(VoiceRemind voiceRemind) {
        this.mVoiceRemind = voiceRemind;
        // Every row's flag depends on this value, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public NoticeRouteFrozenAdapter() {
        super(R.layout.item_index_notice_route_layout);
    }

    @Override
    protected void showData(BaseViewHolder holder, IndexRoute data, int position) {
        holder.setText(R.id.start_address_tv, data.getStart_city());
        holder.setText(R.id.end_address_tv, data.getEnd_city());
        holder.setText(R.id.goods_count_tv, "货源数：" + data.getCount());

        // null is treated like OFF, so no flag shows before the setter is first called. setGone
        // with false hides the view.
        if (mVoiceRemind == null || mVoiceRemind == VoiceRemind.OFF) {
            holder.setGone(R.id.voice_flag, false);
        } else {
            holder.setGone(R.id.voice_flag, true);
        }
    }
}
