/*
 * Shows two payment choices, WeChat first and Alipay second, as rows of a LinearListView backed by
 * an inner adapter. The adapter keeps the selected row index and draws a selected or unselected
 * marker on each row. A tap moves the selection only while Alipay is enabled; while it is
 * disabled, the selection stays put and tapping the Alipay row shows a toast. setAliPayEnable can
 * change that flag and the Alipay title after the rows exist. getSelectData falls back to a fresh
 * WeChat entry when the list is empty.
 */
package com.fentetia.refrigeration.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

public class SelectPayMethodView extends LinearListView implements LinearListView.OnItemClickListener {

    /**
     * Created in init during construction, so it is non-null before any public method can run.
     */
    private SelectPayMethodAdapter mPayMethodAdapter;

    /**
     * Field initializers run before the constructor body, so this is still true when the adapter
     * builds its rows; a disabled title can only come from setAliPayEnable.
     */
    private boolean isAliPayEnable = true;
    public final static int ALI_PAY_FLAG = 0;
    public final static int WE_CHAT_PAY_FLAG = 1;

    public SelectPayMethodView(Context context) {
        super(context);
        init();
    }

    public SelectPayMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Outside the layout editor the adapter is attached in onFinishInflate.
     */
    private void init() {
        mPayMethodAdapter = new SelectPayMethodAdapter(getContext());
        setOnItemClickListener(this);
        if (isInEditMode()) {
            setAdapter(mPayMethodAdapter);
        }
    }

    /**
     * Passing true only updates the flag and leaves existing titles as they are; passing false
     * appends the suffix to the first entry whose id is ALI_PAY_FLAG, then refreshes the rows.
     */
    public void setAliPayEnable(boolean isEnable) {
        isAliPayEnable = isEnable;
        if (mPayMethodAdapter != null && mPayMethodAdapter.getAll() != null) {
            List<SelectPayMethodEntity> list = mPayMethodAdapter.getAll();
            for (SelectPayMethodEntity entity : list) {
                // Only a disabled Alipay entry gets the "not yet available" suffix
                if (!isEnable && entity.getId() == ALI_PAY_FLAG) {
                    entity.setTitle(entity.getTitle() + "(暂未开通)");
                    break;
                }
            }
            mPayMethodAdapter.notifyDataSetChanged();
        }

    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        setAdapter(mPayMethodAdapter);
    }

    /**
     * Returns the selected entry's id flag, not its row index: the first row, WeChat, gives 1, and
     * the second row, Alipay, gives 0.
     */
    public int getSelectPosition() {
        return getSelectData().getId();
    }

    /**
     * The empty-list check keeps the adapter's null result from reaching callers such as
     * getSelectPosition.
     */
    public SelectPayMethodEntity getSelectData() {
        if (mPayMethodAdapter.getAll() == null || mPayMethodAdapter.getAll().size() <= 0) {
            return new SelectPayMethodEntity(WE_CHAT_PAY_FLAG, "微信支付", R.mipmap.icon_weixin);
        }
        return mPayMethodAdapter.getSelectData();
    }

    public List<SelectPayMethodEntity> getAllData() {
        return mPayMethodAdapter.getAll();
    }


    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        // While disabled, every tap is ignored for selection, including taps on the WeChat row, so
        // the selection keeps whatever row it already had.
        if (isAliPayEnable) {
            mPayMethodAdapter.setSelectPosition(position);
        } else {
            if (mPayMethodAdapter.getData(position).getId() == ALI_PAY_FLAG) {
                ToastUtils.showToast("暂未开通");
            }
        }
    }

    /**
     * selectPosition is a row index into the adapter list; it starts at 0, the WeChat row.
     */
    private class SelectPayMethodAdapter extends AbsAdapter<SelectPayMethodEntity> {
        private int selectPosition = 0;

        SelectPayMethodAdapter(Context context) {
            super(context, R.layout.item_select_pay_method_layout);
            initData();
        }

        /**
         * The row order is fixed: WeChat at index 0, then Alipay at index 1.
         */
        private void initData() {
            List<SelectPayMethodEntity> data = new ArrayList<>();
            data.add(new SelectPayMethodEntity(WE_CHAT_PAY_FLAG, "微信支付", R.mipmap.icon_weixin));
            String aliTitle = isAliPayEnable ?"支付宝支付": "支付宝支付(暂未开通)";
            data.add(new SelectPayMethodEntity(ALI_PAY_FLAG, aliTitle, R.mipmap.icon_zhifubao));
            addAll(data);
        }

        @Override
        public void showData(ViewHolder holder, SelectPayMethodEntity data, int position) {
            holder.setText(R.id.title, data.getTitle());
            holder.setImage(R.id.icon_iv, data.getImageRes());
            ImageView flagView = holder.getView(R.id.select_flag_view);
            // Only one row shows the selected marker, and a redraw after setSelectPosition moves
            // the marker.
            if (position == selectPosition) {
                flagView.setImageResource(R.mipmap.xuanze_s);
            } else {
                flagView.setImageResource(R.mipmap.xuanze_d);
            }
        }

        /**
         * Returns null for an empty list; otherwise returns the entry at the stored index.
         */
        public SelectPayMethodEntity getSelectData() {
            if (getCount() <= 0)
                return null;
            return getData(selectPosition);
        }

        private void setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
            notifyDataSetChanged();
        }
    }


    /**
     * id holds one of the two flag constants, and titles can be changed after creation by
     * setAliPayEnable.
     */
    public static class SelectPayMethodEntity {
        private String title;
        private int imageRes;
        private int id;

        public SelectPayMethodEntity(int id, String title, int imageRes) {
            this.id = id;
            this.title = title;
            this.imageRes = imageRes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getImageRes() {
            return imageRes;
        }

        public void setImageRes(int imageRes) {
            this.imageRes = imageRes;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
