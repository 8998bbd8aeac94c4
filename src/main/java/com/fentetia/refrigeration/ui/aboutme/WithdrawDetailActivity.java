/*
 * Shows the progress of one withdrawal: the amount from the "data" extra, and a list of steps
 * built from a server detail request keyed by the order id extra. onCreate binds the views, fills
 * in the amount, then sends the request. On a good reply, setData turns the withdrawal status into
 * rows and a progress index on the adapter. The adapter colours each row by comparing its position
 * with that index and with the row's success flag. The confirm view just closes the screen.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.WithdrawDetailResponse;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.config.Config;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class WithdrawDetailActivity extends BaseActivity {
    TextView mMoneyTv;

    MyListView mStepView;
    TopBar mTopBar;
    /**
     * Created only after an order id is found, so it stays null when onCreate returns early.
     */
    private WithdrawDetailAdapter mDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_detail);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        // An empty or missing amount leaves the text view at its layout default. Otherwise the
        // value is shown with the 元 suffix.
        if (!TextUtils.isEmpty(data)) {
            mMoneyTv.setText(data + "元");
        }
        String orderId = intent.getStringExtra(Config.ORDER_ID);
        // Without an order id, no request is sent and the step list never gets an adapter, so only
        // the amount is shown.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.showToast("订单号为空");
            return;
        }
        mDetailAdapter = new WithdrawDetailAdapter(this);
        mStepView.setAdapter(mDetailAdapter);
        // Both callbacks dismiss the loading dialog, so it closes on either outcome of the
        // request.
        showLoadingDialog();
        HttpApiImpl.getApi().get_withdraw_detail(orderId, new OkHttpClientManager.ResultCallback<WithdrawDetailResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(WithdrawDetailResponse response) {
                dismissLoadingDialog();
                // Rows are built only when status is 1 and info is present. Any other reply is
                // passed to the toast.
                if (response.getStatus() == 1 && response.getInfo() != null) {
                    setData(response.getInfo());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * Builds up to three rows: the submitted step (account and add time), the processing step, and
     * an outcome row chosen by the withdrawal status. Progress is set before addAll. For example,
     * status 0 gives progress 1: row 0 is drawn as finished, row 1 as the current step, and the
     * success row at position 2 is greyed as not yet reached.
     */
    private void setData(WithdrawDetailResponse.WithdrawDetail data) {
        List<WithdrawDetailEntity> list = new ArrayList<>();
        list.add(new WithdrawDetailEntity("提现申请已提交", String.format("提现账户（%s）", data.getWithdraw_account()), data.getAddtime()));

        list.add(new WithdrawDetailEntity("平台处理中", data.getAddtime(), ""));
        // A status other than 0, 1 or 2 adds no third row and leaves progress at 0. The submitted
        // row is then current and the processing row is grey.
        switch (data.getStatus()) {

            case 1:
                mDetailAdapter.setProgress(2);
                WithdrawDetailEntity entity = new WithdrawDetailEntity("提现成功", "请关注您提现账户的余额变动", "");
                entity.setSuccess(true);
                list.add(entity);

                break;
            // Failure marks both the outcome row and the processing row unsuccessful. With
            // progress 2, row 1 (below progress) draws its connector in main_app_color, and row 2
            // (at progress) draws its icon, line and title in it.
            case 2:
                entity = new WithdrawDetailEntity("提现失败", "", "");
                entity.setSuccess(false);
                list.add(entity);
                list.get(1).setSuccess(false);
                mDetailAdapter.setProgress(2);
                break;

            // The success row keeps success true but sits past progress 1, so it is drawn grey as
            // a step still to come.
            case 0:
                mDetailAdapter.setProgress(1);
                list.add(new WithdrawDetailEntity("提现成功", "请关注您提现账户的余额变动", ""));
                break;


        }
        mDetailAdapter.addAll(list);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Draws each step row. Progress is the index of the current step: rows below it count as
     * finished, rows above it as not reached.
     */
    private class WithdrawDetailAdapter extends AbsAdapter<com.fentetia.refrigeration.ui.aboutme.WithdrawDetailActivity.WithdrawDetailEntity> {
        /**
         * Stays 0 until setProgress is called.
         */
        private int progress;

        public WithdrawDetailAdapter(Context context) {
            super(context, R.layout.item_withdraw_detail_layout);
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        @Override
        public void showData(ViewHolder holder, com.fentetia.refrigeration.ui.aboutme.WithdrawDetailActivity.WithdrawDetailEntity data, int position) {
            View progressLineView = holder.getView(R.id.progress_line_view);
            // The connector under the last row is hidden because no later step follows it.
            if (position == getCount() - 1) {
                progressLineView.setVisibility(View.GONE);
            } else {
                progressLineView.setVisibility(View.VISIBLE);
            }
            TextView textView1 = holder.setText(R.id.title1_tv, data.getTitle1());
            textView1.setTextColor(getResources().getColor(R.color.sale_item_progress));
            TextView textView2 = holder.setText(R.id.title2_tv, data.getTitle2());
            textView2.setTextColor(getResources().getColor(R.color.color_333));
            TextView title3Tv = holder.getView(R.id.title3_tv);
            // The third line is hidden when empty; the processing and outcome rows always pass "".
            if (TextUtils.isEmpty(data.getTitle3())) {
                title3Tv.setVisibility(View.GONE);
            } else {
                title3Tv.setVisibility(View.VISIBLE);
                title3Tv.setText(data.getTitle3());
            }
            ImageView progressIconIv = holder.getView(R.id.progress_icon_iv);
            boolean success = data.isSuccess();
            // Finished rows take the progress colour, and their connector is coloured by their own
            // success flag. Rows past progress turn icon, line and both titles grey. The current
            // row gets the progress-colour icon with a grey line on success, or main_app_color
            // icon, line and title on failure.
            if (position < progress) {
                progressIconIv.setImageResource(R.color.sale_item_progress);
                if (success) {
                    progressLineView.setBackgroundResource(R.color.sale_item_progress);
                } else {
                    progressLineView.setBackgroundResource(R.color.main_app_color);
                }
            } else if (position > progress) {
                progressIconIv.setImageResource(R.color.color_9a);
                progressLineView.setBackgroundResource(R.color.color_9a);
                textView1.setTextColor(getResources().getColor(R.color.color_9a));
                textView2.setTextColor(getResources().getColor(R.color.color_9a));
            } else {
                if (success) {
                    progressIconIv.setImageResource(R.color.sale_item_progress);
                    progressLineView.setBackgroundResource(R.color.color_9a);
                } else {
                    progressIconIv.setImageResource(R.color.main_app_color);
                    progressLineView.setBackgroundResource(R.color.main_app_color);
                    textView1.setTextColor(getResources().getColor(R.color.main_app_color));
                }
            }
        }
    }

    /**
     * One step row: title1 is the heading, title2 the detail line and title3 an optional third
     * line. success defaults to true, so only the failure case has to set it.
     */
    private class WithdrawDetailEntity {
        private String title1;
        private String title2;
        private String title3;
        private boolean success = true;

        public WithdrawDetailEntity(String title1, String title2, String title3) {
            this.title1 = title1;
            this.title2 = title2;
            this.title3 = title3;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getTitle1() {
            return title1;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public String getTitle2() {
            return title2;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public String getTitle3() {
            return title3;
        }

        public void setTitle3(String title3) {
            this.title3 = title3;
        }
    }
}
