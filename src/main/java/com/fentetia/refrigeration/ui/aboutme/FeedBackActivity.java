/*
 * Collects one feedback submission: a question type picked from a server-loaded option list, a
 * required text, and up to five images from the grid. When it succeeds it shows a thank-you dialog
 * that closes the screen. onCreate wires the views first; initData then requests the option list
 * and fills the user's name and avatar from the cached index data. The type dialog reads
 * optionsDatas and its callback writes selectId and selectString. dealWithEverything refuses to
 * submit until selectId and the advice text are both non-empty.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.BaseIndexEntity;
import com.fenneren.api.bean.GetOption;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.entity.ImageEntity;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.widget.SelectImageGridView;
import com.fentetia.refrigeration.widget.SelectTypeOfQuseDialog;
import com.fentetia.refrigeration.widget.SingleChoiceDialog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

    private TextView questionTypeDetail;
    private EditText advice;
    private SelectImageGridView mGridView;
    /**
     * Label of the chosen question type shown in questionTypeDetail; it is written only by the
     * type dialog callback.
     */
    private String selectString;
    /**
     * Options offered by the type dialog; created empty in initView and refilled when the request
     * succeeds, so a dialog opened before the response arrives is given this list while it is
     * still empty.
     */
    private List<GetOption.OptionEntity> optionsDatas;
    private TextView myName;
    private ImageView myIcon;
    /**
     * Id of the chosen type that is sent with the submission; it stays null until the user picks
     * one, and while null, submitting is blocked.
     */
    private String selectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // initView must run before initData, because initData writes into myName, myIcon and
        // optionsDatas, which initView creates.
        initView();
        initData();
    }

    private void initView() {
        TopBar mTopBar = (TopBar) findViewById(R.id.my_topBar);
        mTopBar.setTitle("我要反馈");
        mTopBar.setTopBarClickListener(this);

        myIcon = (ImageView) findViewById(R.id.my_icon);
        myName = (TextView) findViewById(R.id.my_name);
        RelativeLayout choiceDetailLayout = (RelativeLayout) findViewById(R.id.question_type);
        choiceDetailLayout.setOnClickListener(this);
        questionTypeDetail = (TextView) findViewById(R.id.question_type_detail);
        advice = (EditText) findViewById(R.id.my_advice);
        mGridView = (SelectImageGridView) findViewById(R.id.grid_view);
        // Limits the grid to five selectable images.
        mGridView.setMaxSize(5);
        findViewById(R.id.feedBack_now).setOnClickListener(this);
        optionsDatas = new ArrayList<>();
    }

    private void initData() {
        // Both callbacks dismiss this loading dialog, so it closes whether the request fails or
        // succeeds.
        showLoadingDialog();
        HttpApiImpl.getApi().get_option_question(new OkHttpClientManager.ResultCallback<GetOption>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(GetOption response) {
                dismissLoadingDialog();
                // When the data is not accepted, the previous contents are kept, which on first
                // load means an empty list.
                if (HttpUtils.isRightData(response)){
                    // Clearing before addAll refills the same list object in place, so the field
                    // keeps pointing at current data.
                    optionsDatas.clear();
                    optionsDatas.addAll(response.getOption());
                }
            }
        });

        // With no cached index data, the name and avatar keep whatever the layout shows.
        BaseIndexEntity mIndexData = AppCache.getIndexEntity();
        if (mIndexData != null) {
            myName.setText(mIndexData.getName());
            // The cached photo file name is appended to a fixed base address to form the image
            // address.
            ImageHelper.display("http://images.example/uploads/pic/" + mIndexData.getPhoto_100(), myIcon, R.mipmap.touxiang);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedBack_now:
                dealWithEverything();
                break;
            case R.id.question_type:
                // The dialog is built from the current option list, and its onOver callback stores
                // both the shown label and the id used for submitting.
                SelectTypeOfQuseDialog dialog = new SelectTypeOfQuseDialog(this, optionsDatas);
                dialog.setTimeChangeListener(new SelectTypeOfQuseDialog.OnTimeChangeListener() {
                    @Override
                    public void onOver(String value,String valueId) {
                        selectString = value;
                        questionTypeDetail.setText(selectString);
                        selectId = valueId;
                    }
                });
                dialog.show();
                break;
        }
    }

    private void dealWithEverything() {
        // TextUtils.isEmpty treats null and "" as empty, so text made only of spaces still passes;
        // images are not checked and may be absent.
        if (!TextUtils.isEmpty(selectId) && !TextUtils.isEmpty(advice.getText())) {
            ImageEntity data = mGridView.getData();
            // The keyboard is hidden before the request so the result dialog or toast is not
            // covered.
            KeyboardUtils.hideKeyboard(this);

            // The grid's file keys and files go up together with the type id and the advice text.
            HttpApiImpl.getApi().submit_question(data.getFileKeys(),data.getFiles(),selectId,advice.getText().toString(),
                    new OkHttpClientManager.ResultCallback<BaseEntity>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // On a network failure the exception text is shown and the form stays
                            // filled, so the user can tap submit again.
                            ToastUtils.showToast(e.toString());
                        }

                        @Override
                        public void onResponse(BaseEntity response) {
                            // Only accepted data leads to the finish dialog; otherwise the server
                            // message is toasted and the screen stays open.
                            if (HttpUtils.isRightData(response)){
                                showFinishDialog();
                            }else {
                                ToastUtils.showToast(response.getMsg());
                            }
                        }
                    });
        } else {
            // Shown when the type or the text is missing, asking the user to complete the form.
            SingleChoiceDialog dialog = new SingleChoiceDialog(FeedBackActivity.this);
            dialog.setMessage(getString(R.string.please_complete));
            dialog.setBtnText(getString(R.string.sure));
            dialog.setIconBack(R.mipmap.alert);
            dialog.show();
        }
    }

    private void showFinishDialog() {
        SingleChoiceDialog dialog = new SingleChoiceDialog(FeedBackActivity.this);
        dialog.setMessage(getString(R.string.thank_for_your_advice));
        dialog.setBtnText(getString(R.string.i_have_known));
        dialog.setIconBack(R.mipmap.success);
        dialog.show();
        // Tapping the dialog button finishes the activity, so the screen closes only after the
        // user acknowledges the thanks.
        dialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackActivity.this.finish();
            }
        });
    }
}
