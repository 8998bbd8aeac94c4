/*
 * Lets the user set an account password and sends it to the server. The password must pass a
 * format check, and the second entry must match it. On a success status the screen records that a
 * password now exists, opens the next screen and closes itself. The generated binder fills the
 * view fields in onCreate and calls onClick for the confirm view, and onDestroy clears the fields
 * again. The boolean "data" extra decides which screen comes next.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.RegexValidateUtil;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.squareup.okhttp.Request;

public class SetPasswordActivity extends BaseActivity {

    /**
     * Package-visible so the binder can assign them; they are null until ButterKnife.bind runs and
     * again after unbind.
     */
    TopBar mTopBar;
    EditText mInputPasswordEt;
    EditText mInputPasswordAgainEt;
    TextView mSureLayout;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_set_password );
        ButterKnife.bind( this );

        mTopBar.setTopBarClickListener( this );
    }

    /**
     * The format check runs before the equality check, so a malformed password shows the format
     * tip even when the two entries also differ.
     */
    public void onClick () {
        String password = mInputPasswordEt.getText().toString();
        boolean is = RegexValidateUtil.isRightPassword( password );
        if ( !is ) {
            ToastUtils.showToast( R.string.password_format_tips );
            return;
        }
        if ( !password.equals( mInputPasswordAgainEt.getText().toString() ) ) {
            ToastUtils.showToast( R.string.not_same_password );
            return;
        }
        // Both callbacks dismiss the dialog before doing anything else, so a failed request and a
        // finished one each close it.
        showLoadingDialog();
        HttpApiImpl.getApi().update_member_password( password, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError ( Request request, Exception e ) {
                dismissLoadingDialog();
                // The toast shows the exception from the failed request.
                ToastUtils.showToast( e );
            }

            @Override
            public void onResponse ( BaseEntity response ) {
                dismissLoadingDialog();
                ToastUtils.showToast( response );
                // Only status 1 counts as success; with any other status the toast has shown the
                // response and the user stays here to try again.
                if ( response.getStatus() == 1 ) {
                    CacheUtils.setCacheData( true, "has_password" );
                    // The extra defaults to false when absent, so only a caller that passes true
                    // is sent on to SelectUserRoleActivity.
                    if ( getIntent().getBooleanExtra( "data", false ) ) {
                        startActivity( new Intent( getApplicationContext(), SelectUserRoleActivity.class ) );
                    } else {
                        startActivity( new Intent( getApplicationContext(), MainActivity.class ) );
                    }
                    // finish closes this screen after the next one is started.
                    finish();
                }
            }
        } );
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Clears the bound view fields after the base teardown.
        ButterKnife.unbind( this );
    }
}
