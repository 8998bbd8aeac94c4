/*
 * A text button that adds the user given by setUid as a contact member. setIsAdd switches the view
 * between its added and not-added looks. A click sends the add request through HttpApiImpl while a
 * progress dialog is shown. On success the view marks itself added and posts an
 * AddressBookChangeEvent through EventUtils, so other subscribers can refresh.
 */
package com.fentetia.refrigeration.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.eventbus.AddressBookChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.CustomProgressDialog;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

/**
 * 添加通讯录成员的tv
 */

public class ContactsAddTextView extends AppCompatTextView implements View.OnClickListener {

    //用户id
    private String mUid;

    //是否已经添加过
    private String isAdd;

    /**
     * Must be called before a click, or addMember only shows a toast and sends no request.
     */
    public void setUid(String uid) {
        mUid = uid;
    }

    public ContactsAddTextView(Context context) {
        this(context, null);
    }

    public ContactsAddTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactsAddTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In the layout editor the not-added state is applied so the preview has text and styling;
        // at runtime the view shows nothing of its own until a caller invokes setIsAdd.
        if (isInEditMode()) {
            setIsAdd("0");
        }

        setOnClickListener(this);
    }

    /**
     * Only the exact string "1" counts as added; null, "0" or any other value shows the add
     * button. The value is stored so that onClick can refuse repeat adds.
     */
    public void setIsAdd(String isAdd) {

        //是否已经添加过
        if (TextUtils.equals(isAdd, "1")) {
            setText("已添加");
            setTextColor(getResources().getColor(R.color.color_66));
            setBackgroundResource(R.color.transparent);
        } else {
            setText("添加");
            setTextColor(getResources().getColor(R.color.main_color));
            setBackgroundResource(R.drawable.contacts_add_bg_shape);
        }

        this.isAdd = isAdd;

        setGravity(Gravity.CENTER);
    }

    /**
     * Once isAdd is "1", clicks do nothing, so an added member is not sent again.
     */
    @Override
    public void onClick(View v) {

        //只有查看别人的资料才能添加，没有自己添加自己
        if (UserUtils.isToOtherUserInfo() && !TextUtils.equals(isAdd, "1")) {
            addMember();
        }
    }

    private void addMember() {

        // A null or empty id stops here, before the dialog opens or any request is made.
        if (TextUtils.isEmpty(mUid)) {
            ToastUtils.showToast("请设置用户id");
            return;
        }

        // The dialog is attached to whatever activity CustomActivityManager reports as current,
        // not to this view's own context.
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        final CustomProgressDialog progressDialog = new CustomProgressDialog(activity);
        progressDialog.show();

        // Both callbacks dismiss the dialog first, so it closes whether the request fails or
        // returns.
        HttpApiImpl.getApi().add_contacts_member(mUid, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request only closes the dialog; the view stays not-added and the user
                // can tap again.
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(BaseEntity response) {

                progressDialog.dismiss();

                // Only a response that HttpUtils.isRightData accepts flips the view to added and
                // notifies listeners; otherwise the response is handed to ToastUtils and the state
                // is unchanged.
                if (HttpUtils.isRightData(response)) {
                    setIsAdd("1");
                    EventUtils.post(new AddressBookChangeEvent());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }
}
