/*
 * Screen for entering a cardholder name and card number, then either adding a new bank card or
 * updating an existing one. The EXTRA_CODE intent extra chooses the mode, and onCreate reads it to
 * set the title. The top bar's right button sends the form to addBankCard or updateBankCard. Each
 * one posts the form to the API and, on status 1, returns RESULT_OK and closes. Update mode needs
 * cardInfo to have been stored by resolveData first, because it holds both the masked number shown
 * on screen and the real number.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.CardInfo;
import com.fenneren.api.bean.IndustryArrEntity;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.squareup.okhttp.Request;

/**
 * 添加/更新银行卡
 *
 */

public class AddOrUpdateBankCardActivity extends BaseActivity implements TopBar.TopBarClickListener, View.OnClickListener {

    /**
     * Intent key for the mode; when the extra is missing, getIntExtra falls back to CODE_ADD.
     */
    public static final String EXTRA_CODE = "extra_code";
    public static final int CODE_ADD = 1; // 添加银行卡
    public static final int CODE_UPDATE = 2; // 更新银行卡

    private TopBar topBar;
    private TextView tipsTV;
    private TextView nameTV;
    private TextView cardIdTV;
    private IndustryArrEntity selectBank;

    /**
     * Any value other than the two constants gives the add title, and rightBtnClick then does
     * nothing.
     */
    private int code;// 1 添加银行卡 ， 2，管理银行卡

    public CardInfo cardInfo;// 最新的银行卡信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        initView();
        initData();

        code = getIntent().getIntExtra(EXTRA_CODE, CODE_ADD);
        if (code == CODE_UPDATE) {
            topBar.setTitle(R.string.manage_bank_card);
        } else {
            topBar.setTitle(R.string.add_bank_card);
        }
    }

    /**
     * 设置银行卡相关数据
     */
    private void resolveData(CardInfo entity) {
        // Stored before the mode check, so updateBankCard has the card details even if the fields
        // were not filled here.
        cardInfo = entity;
        CardInfo.InfoEntity infoEntity = entity.getInfo();
        // Add mode keeps the form blank. Tips replace the layout's text only when the server sent
        // a non-empty string.
        if (infoEntity != null && code == CODE_UPDATE) {
            nameTV.setText(infoEntity.getName());
            cardIdTV.setText(infoEntity.getCard_id_fake());
            if (!TextUtils.isEmpty(entity.getTips())) {
                tipsTV.setText(entity.getTips());
            }
        }
    }

    /**
     * 初始化相关view
     */
    private void initView() {
        topBar=(TopBar) findViewById(R.id.topbar);
        topBar.setTopBarClickListener(this);
        topBar.setRightText(R.string.ok);

        nameTV = (TextView) findViewById(R.id.name);
        cardIdTV = (TextView) findViewById(R.id.card_id);

        tipsTV = (TextView) findViewById(R.id.tips);
    }

    private void initData() {

    }

    @Override
    public void leftBtnClick() {
        finish();
    }

    @Override
    public void rightBtnClick() {


        if (code == CODE_ADD) {
            // 添加银行卡
            addBankCard();
        } else if (code == CODE_UPDATE) {
            // 修改银行卡
            updateBankCard();
        }

    }

    /**
     * 更新银行卡信息
     */
    private void updateBankCard() {

        // With no stored card details there is nothing to compare the masked number against, so
        // the screen closes without a request.
        CardInfo.InfoEntity info = cardInfo == null ? null : cardInfo.getInfo();
        if (info == null) {
            finish();
            return;
        }
        String cardIdStr;
        // The field starts out holding the masked number. If it still matches getCard_id_fake(),
        // the real getCard_id() is sent. Any edit, even one changed digit, sends the typed text
        // instead.
        if (cardIdTV.getText().toString().equals(info.getCard_id_fake())) {
            cardIdStr = info.getCard_id();
        } else {
            cardIdStr = cardIdTV.getText().toString();
        }

        // The two empty strings fill the middle parameters, the same as in addBankCard.
        HttpApiImpl.getApi().update_bank_card(nameTV.getText().toString(),
                "",
                "",
                cardIdStr,
                new OkHttpClientManager.ResultCallback<BaseEntity>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(BaseEntity baseEntity) {
                        // A null response is ignored. Status 1 returns RESULT_OK and closes.
                        // Status -7 shows the message and closes without a result. Any other
                        // status only shows the message and leaves the form open for another try.
                        if (baseEntity != null) {
                            if (baseEntity.getStatus() == 1) {
                                ToastUtils.showToast(baseEntity.getMsg());
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                if (baseEntity.getStatus() == -7) {
                                    ToastUtils.showToast(baseEntity.getMsg());
                                    finish();
                                } else {
                                    ToastUtils.showToast(baseEntity.getMsg());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 添加银行卡信息
     */
    private void addBankCard() {
        // Both fields are only checked for being empty. The card number gets no format check here,
        // so the server's message is what reports a bad number.
        String realName = nameTV.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showToast("姓名不能为空");
            return;
        }

        String cardId = cardIdTV.getText().toString();
        if (TextUtils.isEmpty(cardId)) {
            ToastUtils.showToast("银行卡号不能为空");
            return;
        }

        HttpApiImpl.getApi().add_bank_card(realName, "", "", cardId, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onResponse(BaseEntity baseEntity) {
                if (baseEntity != null) {
                    // Only status 1 sets RESULT_OK and closes. Any other status shows the server
                    // message and keeps the form open.
                    if (baseEntity.getStatus() == 1) {
                        ToastUtils.showToast(baseEntity.getMsg());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showToast(baseEntity.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Shows a toast only while no card details are stored; otherwise a click does nothing.
        if (cardInfo == null) {
            ToastUtils.showToast("为null");
        }
    }
}
