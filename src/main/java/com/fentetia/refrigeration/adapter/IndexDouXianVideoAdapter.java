/*
 * Binds each video entry in a list row, showing a thumbnail from the uploader's video image path,
 * the title, the uploader's small avatar and real name, and the collect count.
 */
package com.fentetia.refrigeration.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.bean.XianVideoEntity;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fentetia.refrigeration.R;

public class IndexDouXianVideoAdapter extends CustomQuickRecyclerAdapter<XianVideoEntity> {

    public IndexDouXianVideoAdapter() {
        super(R.layout.item_index_dou_xian_video_layout);
    }

    @Override
    protected void showData(BaseViewHolder helper, XianVideoEntity data, int position) {
        String videoImagePath = KeyUrl.getVideoImagePath(data.getUid()) + data.getVideo_thumb();
        ImageView videoImageIv = helper.getView(R.id.video_image_iv);
        // The thumbnail loads without animation. The avatar below uses the default avatar image as
        // its placeholder.
        ImageHelper.displayNoAnimation(videoImagePath, videoImageIv);

        helper.setText(R.id.video_title_tv, data.getTitle());

        ImageView userAvatarIv = helper.getView(R.id.user_avatar_iv);
        String headImgPath = "http://files.example/uploads/pic/" + data.getPhoto_50();
        ImageHelper.display(headImgPath, userAvatarIv, R.mipmap.app_default_touxiang);
        helper.setText(R.id.user_name_tv, data.getTruename());

        // Appending an empty string turns the count number into text, so a count of 12 shows as
        // "12".
        helper.setText(R.id.video_zan_layout, data.getCollect_count() + "");
    }
}
