/*
 * List-adapter form of the route notice rows: start city, end city, supply count and a voice flag
 * driven by the stored reminder setting. setVoiceRemind refreshes the list so every row picks up
 * the new flag state.
 */
package com.fentetia.refrigeration.adapter;

import com.fenneren.api.bean.IndexRoute;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.entity.VoiceRemind;

public class NoticeRouteListAdapter extends BaseListAdapter<IndexRoute> {


    private VoiceRemind mVoiceRemind;

    public void setVoiceRemind(VoiceRemind voiceRemind) {
        this.mVoiceRemind = voiceRemind;
        // All rows depend on this setting, hence the full refresh.
        notifyDataSetChanged();
    }

    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, IndexRoute data, int position) {
        holder.setText(R.id.start_address_tv, data.getStart_city());
        holder.setText(R.id.end_address_tv, data.getEnd_city());
        holder.setText(R.id.goods_count_tv, "货源数：" + data.getCount());

        // null counts as OFF, so the flag gets false until a reminder is set; any other reminder
        // gets true.
        if (mVoiceRemind == null || mVoiceRemind == VoiceRemind.OFF) {
            holder.setVisibility(R.id.voice_flag, false);
        } else {
            holder.setVisibility(R.id.voice_flag, true);
        }
    }

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.item_index_notice_route_layout;
    }
}
