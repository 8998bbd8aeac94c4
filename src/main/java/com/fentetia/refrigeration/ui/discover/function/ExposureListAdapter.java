/*
 * Fills each row of the exposure list with the poster's photo, name and time, the post text, and
 * an image grid. Tapping the poster block opens that user's profile, and tapping a grid image
 * opens CommonBigViewPagerActivity with the picture list and the tapped index. When search
 * keywords are set, the post text is passed through SpannableStringUtils once for each non-empty
 * keyword before it is displayed.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.api.bean.GetExposureListEntity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.adapter.SubBuySaleAdapter;
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * | 暴光台列表适配器
 */
public class ExposureListAdapter extends AbsAdapter<GetExposureListEntity.ExposureEntity> {

    /**
     * Null or empty means no search is active and the text is shown as is.
     */
    private List<String> mSearchContent;
    /**
     * Passed to the grid's adapter and used in showBig as a String.format template whose %s
     * receives the id argument.
     */
    private String imgUrl = "http://img.example/uploads/exposure/%s";

    public ExposureListAdapter(Context context) {
        super(context, R.layout.item_exposure_list_layout);
    }

    /**
     * Stored as given; rows already drawn keep their old text until showData runs for them again.
     */
    public void setSearchContent(List<String> searchContent) {
        mSearchContent = searchContent;
    }

    @Override
    public void showData(ViewHolder holder, final GetExposureListEntity.ExposureEntity data, int position) {
        initBasicData(holder, data);
        initDetail(holder, data);
        initGoodsImages(holder, data);
    }

    private void initGoodsImages(ViewHolder holder, final GetExposureListEntity.ExposureEntity data) {
        GridView gridView = holder.getView(R.id.grid_view);

        final List<CommonImageEntity> photo_arr = data.getImgs();
        // A null or empty image list hides the grid and returns before any adapter or listener is
        // set, so a recycled row that had images does not show them.
        if (photo_arr != null && photo_arr.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.GONE);
            return;
        }
        SubBuySaleAdapter saleAdapter = new SubBuySaleAdapter(data.getImgs(), "", imgUrl);
        gridView.setAdapter(saleAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener captures this row's photo_arr, so a tap opens the images of the row
                // it was bound with.
                showBig(position, photo_arr, "", imgUrl, view);
            }
        });
    }

    /**
     * Collects each entity's picture in list order, so the grid position indexes the same picture
     * in image_part; tapping the second image sends item 1.
     */
    public void showBig(int position, List<CommonImageEntity> photo_arr, String id, String big_imgUrl, View view) {
        ArrayList<String> image_part = new ArrayList<>();
        for (CommonImageEntity entity : photo_arr) {
            image_part.add(entity.getPicture());
        }

        Intent intent = new Intent(context, CommonBigViewPagerActivity.class);
        intent.putStringArrayListExtra("image_part", image_part);
        intent.putExtra("head_part", String.format(big_imgUrl, id));
        intent.putExtra("item", position);
        // context is cast to Activity, so this adapter needs an Activity as its context or a tap
        // throws ClassCastException.
        AppCommonUtils.startActivity(intent, view, (Activity) context);

    }

    private void initBasicData(ViewHolder holder, final GetExposureListEntity.ExposureEntity data) {
        holder.setImage(R.id.user_photo, "http://img.example/uploads/pic/" + data.getPhoto());
        holder.setText(R.id.user_name, data.getUsername());
        holder.setText(R.id.publish_time, data.getAddtime());
        holder.setOnClickListener(R.id.user_info_layout, new View.OnClickListener() {//进入用户信息页
            @Override
            public void onClick(View v) {
                UserUtils.toOtherUserInfo(data.getUid());
            }
        });
    }

    private void initDetail(ViewHolder holder, final GetExposureListEntity.ExposureEntity data) {
        TextView tv_detail = holder.getView(R.id.message);
        String content = data.getContent();
        if (mSearchContent != null&& mSearchContent.size()>0) {
            SpannableString spannableString = new SpannableString(content);
            for (String keyWord : mSearchContent) {
                if (!TextUtils.isEmpty(keyWord)) {
                  // Each non-empty keyword is handed to the helper together with the spannable
                  // that is shown below and the raw text.
                  SpannableStringUtils.getSpannableStringBuilder(spannableString,keyWord,content);
                }
            }
            tv_detail.setText(spannableString);
        }else {
            // With no keywords plain text is set, which also replaces any spans left from an
            // earlier row in this recycled view.
            tv_detail.setText(content);

        }
    }
}
