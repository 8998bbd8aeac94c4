/*
 * Shows a fixed list of three payment choices (wallet, Alipay, WeChat), marks one row as selected
 * and moves that mark when a row is tapped. The inner adapter owns both the entries and the
 * selected index, and the view reads both through it. The adapter is built in init() and attached
 * in onFinishInflate(), or at once in the layout editor. Callers read the chosen entry with
 * getSelectData() or its id flag with getSelectPosition(). The selection starts at index 0, which
 * is the wallet row.
 */
package com.fentetia.refrigeration.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

public class SelectPayMethodWithWalletView extends LinearListView implements LinearListView.OnItemClickListener {
    /**
     * These flags are stored as entity ids and differ from list positions.
     */
    public static final int ALI_PAY_FLAG = 0;
    public static final int WE_CHAT_PAY_FLAG = 1;
    public static final int WALLET_PAY_FLAG = 2;

    private SelectPayMethodAdapter mPayMethodAdapter;

    public SelectPayMethodWithWalletView(Context context) {
        super(context);
        init();
    }

    public SelectPayMethodWithWalletView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPayMethodAdapter = new SelectPayMethodAdapter(getContext());
        setOnItemClickListener(this);
        // In the layout editor the adapter is attached here so the preview shows rows; otherwise
        // it is attached in onFinishInflate.
        if (isInEditMode()) {
            setAdapter(mPayMethodAdapter);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setAdapter(mPayMethodAdapter);
    }

    public int getSelectPosition() {
        // Returns the entry's id flag, not its row index: with the default index 0 this is the
        // wallet entry, so it returns 2.
        return getSelectData().getId();
    }

    public SelectPayMethodEntity getSelectData() {
        // If the list is null or empty, a fresh WeChat entry is returned instead of indexing into
        // the adapter.
        if (mPayMethodAdapter.getAll() == null || mPayMethodAdapter.getAll().size() <= 0)
            return new SelectPayMethodEntity(WE_CHAT_PAY_FLAG, "微信支付", R.mipmap.icon_weixin);
        return mPayMethodAdapter.getSelectData();
    }

    public List<SelectPayMethodEntity> getAllData() {
        return mPayMethodAdapter.getAll();
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        mPayMethodAdapter.setSelectPosition(position);
    }

    private class SelectPayMethodAdapter extends AbsAdapter<SelectPayMethodEntity> {
        /**
         * Row index into the adapter's list, not an id flag.
         */
        private int selectPosition = 0;

        SelectPayMethodAdapter(Context c) {
            super(c, R.layout.item_select_pay_method_with_wallet_layout);
            initData();
        }

        /**
         * Insertion order fixes the positions: 0 wallet (id 2), 1 Alipay (id 0), 2 WeChat (id 1).
         */
        private void initData() {
            List<SelectPayMethodEntity> list = new ArrayList<>();
            list.add(new SelectPayMethodEntity(WALLET_PAY_FLAG, "钱包支付", R.mipmap.qianbao));
            list.add(new SelectPayMethodEntity(ALI_PAY_FLAG, "支付宝支付", R.mipmap.icon_zhifubao));
            list.add(new SelectPayMethodEntity(WE_CHAT_PAY_FLAG, "微信支付", R.mipmap.icon_weixin));
            addAll(list);
        }

        @Override
        public void showData(ViewHolder h, SelectPayMethodEntity d, int p) {
            h.setText(R.id.title, d.getTitle());
            h.setImage(R.id.icon_iv, d.getImageRes());
            ImageView selectFlagView = h.getView(R.id.select_flag_view);
            // Only the row at selectPosition gets the selected icon; every other row gets the
            // unselected one.
            if (p == selectPosition)
                selectFlagView.setImageResource(R.mipmap.xuanze_s);
            else
                selectFlagView.setImageResource(R.mipmap.xuanze_d);
        }

        public SelectPayMethodEntity getSelectData() {
            return getData(selectPosition);
        }

        private void setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
            // Rebinds every row so the previous row's marker is cleared as well.
            notifyDataSetChanged();
        }
    }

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
