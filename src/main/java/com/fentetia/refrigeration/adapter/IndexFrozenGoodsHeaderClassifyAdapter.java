/*
 * Binds each category cell of the frozen goods header with an icon and a name.
 */
package com.fentetia.refrigeration.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fentetia.refrigeration.R;

/**
 * 首页冻品头部分类adapter
 */
public class IndexFrozenGoodsHeaderClassifyAdapter extends CustomQuickRecyclerAdapter<FrozenGoodsClassifyEntity> {

    public IndexFrozenGoodsHeaderClassifyAdapter() {
        super(R.layout.item_index_frozen_goods_header_classify_layout);
    }

    @Override
    public void showData(BaseViewHolder helper, FrozenGoodsClassifyEntity item, int position) {
        ImageView iconIv = helper.getView(R.id.image_iv);
        String imgUrl = "http://files.example/uploads/icon/";

        // The icon source is chosen in order: a positive local resource id first, then a non-empty
        // remote icon name under the icon folder, otherwise the first item's icon. An item with
        // neither a local nor a remote icon therefore shows the same icon as position 0.
        if (item.getLocalIcon() > 0) {
            ImageHelper.display(item.getLocalIcon(), iconIv);
        } else if (!TextUtils.isEmpty(item.getIcon())) {
            ImageHelper.display(imgUrl + item.getIcon(), iconIv);
        } else {
            ImageHelper.display(imgUrl + getDataByPosition(0).getIcon(), iconIv);
        }

        helper.setText(R.id.title_tv, item.getName());
    }
}
