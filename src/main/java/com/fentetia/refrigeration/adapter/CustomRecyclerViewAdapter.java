/*
 * Tab strip adapter for a RecyclerTabLayout bound to a ViewPager. Each tab shows a name and a
 * round icon, loaded from a URL or from a resource id when the URL is empty. When a per-screen tab
 * limit is set, each tab is as wide as the parent's measured width divided by that limit. Tapping
 * a tab smooth-scrolls the ViewPager to that tab's page.
 */
package com.fentetia.refrigeration.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenneren.api.bean.NameIdIconEntity;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fentetia.refrigeration.R;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CustomRecyclerViewAdapter extends RecyclerTabLayout.Adapter<CustomRecyclerViewAdapter.ViewHolder> {

    private List<NameIdIconEntity> mGoodsClassify;
    /**
     * 0, the default, leaves tabs at their natural width.
     */
    private int mTabOnScreenLimit;

    public void setTabOnScreenLimit(int tabOnScreenLimit) {
        mTabOnScreenLimit = tabOnScreenLimit;
    }


    public CustomRecyclerViewAdapter(ViewPager pager, List<NameIdIconEntity> goodsClassify) {
        super(pager);
        mGoodsClassify = goodsClassify;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflated without a parent, so the layout root's XML size is not applied. A limit > 0
        // then sets explicit layout params.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_direct_sales_shop_tab_layout, null);
        if (mTabOnScreenLimit > 0){
            // For example, a 1080 px parent with a limit of 4 gives 270 px tabs. A parent not yet
            // measured reports 0, which gives 0-width tabs.
            int width = parent.getMeasuredWidth() / mTabOnScreenLimit;
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.width = width;
            layout.setLayoutParams(lp);
        }
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NameIdIconEntity entity = mGoodsClassify.get(position);
        getCurrentIndicatorPosition();
        holder.mTextView.setText(entity.getName());
        // Falls back to the entity's resource icon only when the URL is null or empty.
        if (!TextUtils.isEmpty(entity.getIcon())) {
            ImageHelper.display(entity.getIcon(), holder.mImageView);
        } else {
            ImageHelper.display(entity.getIconRes(), holder.mImageView);
        }
    }

    @Override
    public int getItemCount() {
        return mGoodsClassify.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextView;
        CircleImageView mImageView;

        public ViewHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.name_tv);
            mImageView = (CircleImageView) view.findViewById(R.id.image_iv);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the holder is being removed or
                    // the data has changed without a new layout pass; such clicks are ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        getViewPager().setCurrentItem(position, true);
                    }
                }
            });
        }
    }

}
