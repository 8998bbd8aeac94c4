/*
 * Shows a list of date strings fetched from the server and returns the tapped date to the caller.
 * onCreate binds the views, sets up an adapter that writes each string into the row's content
 * view, and then starts the order_index request. A successful response fills the adapter, and a
 * tap sets RESULT_OK with the date and finishes.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.OrderIndexEntity;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.squareup.okhttp.Request;

import java.util.List;

public class SelectTimeActivity extends BaseActivity implements AdapterView.OnItemClickListener, TopBar.TopBarClickListener {

    TopBar mTopBar;
    MyListView mTimeListView;
    private AbsAdapter<String> mDateAdapter;
    /**
     * The extra key under which the caller receives the chosen date string.
     */
    public static final String RESULT_DATE="result_date";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        // Each row shows only the date string, in the content view of the reused item layout.
        mDateAdapter = new AbsAdapter<String>(this, R.layout.item_select_car_type_length) {
            @Override
            public void showData(ViewHolder holder, String s, int position) {
                holder.setText(R.id.content, s);

            }
        };
        mTimeListView.setAdapter(mDateAdapter);
        mTimeListView.setOnItemClickListener(this);
        initData();
    }

    private void initData() {
        HttpApiImpl.getApi().order_index(new OkHttpClientManager.ResultCallback<OrderIndexEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // Errors are only shown as a toast, and the list stays empty.
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(OrderIndexEntity entity) {
                // The list is filled only when the status is 1.
                if (entity != null && entity.getStatus() == 1) {
                    setData(entity.getDate());
                }
            }
        });
    }

    private void setData(List<String> date) {
        // Mutates the response's list in place, and needs at least one element; an empty list
        // makes remove(0) throw IndexOutOfBoundsException.
        date.remove(0);//不添加今天
        mDateAdapter.addAll(date);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes straight into the adapter's data, with today's date already
        // removed.
        String data = mDateAdapter.getData(position);
        setResult(RESULT_OK,new Intent().putExtra(RESULT_DATE,data));
        finish();
    }

    @Override
    public void leftBtnClick() {
        // Closing from the left button sets no result, so the caller sees the default canceled
        // result.
        finish();
    }

    @Override
    public void rightBtnClick() {

    }
}
