/*
 * Entry screen where the user picks one of three role options. Button 1 opens
 * SelectShengXianRoleActivity and button 2 opens SelectRoleActivity. Button 3 stays on this
 * screen: it highlights itself, clears button 1's highlight and shows the register view. Views are
 * bound in onCreate and unbound in onDestroy.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.R;

public class SelectUserRoleActivity extends BaseActivity {


    LinearLayout mButton1;
    LinearLayout mButton2;
    LinearLayout mButton3;
    TextView mRegisterLayout;
    /**
     * -1 means no choice has been made on this screen. setSelect sets it to 2 for button 3.
     */
    private int selectPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_user_role);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields after the base teardown.
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        // Only the three button ids have cases. A click that arrives with any other id matches
        // none of them.
        switch (view.getId()) {
            case R.id.button_1:
                startActivity(new Intent(this, SelectShengXianRoleActivity.class));
                break;
            case R.id.button_2:
                startActivity(new Intent(this, SelectRoleActivity.class));
                break;
            case R.id.button_3:
                setSelect(R.id.button_3);
                break;
        }
    }

    /**
     * 设置下方出现的框
     */
    private void setSelect(int id) {

        // Only button_3 gets the selected state; any other id resets both shapes and hides
        // mRegisterLayout. mButton2's background is never changed here.
        switch (id) {
            case R.id.button_3:
                selectPosition = 2;
                mButton3.setBackgroundResource(R.drawable.select_user_role_select_shape);
                mButton1.setBackgroundResource(R.drawable.select_user_role_un_select_shape);
                mRegisterLayout.setVisibility(View.VISIBLE);
                break;
            default:
                selectPosition = -1;
                mButton3.setBackgroundResource(R.drawable.select_user_role_un_select_shape);
                mButton1.setBackgroundResource(R.drawable.select_user_role_un_select_shape);
                mRegisterLayout.setVisibility(View.GONE);
                break;
        }
    }
}
