/*
 * Wires the views of the auth-code login layout into fields of a LoginByAuthCodeFragment and
 * routes clicks from four views to its single onClick(View), which tells them apart by view id.
 * ButterKnife calls bind once the layout is inflated and unbind when the view is torn down. unbind
 * clears only the fields and leaves the listeners on the views.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TimerTextView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.SelectImageView;

public class LoginByAuthCodeFragment$$ViewBinder<T extends LoginByAuthCodeFragment>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each lookup uses findRequiredView, which fails with the given description when the id is
   * absent from the source, and castView, which fails with the field name when the view is not the
   * declared type. target is final so the anonymous listeners below can capture it.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.mEditGetPhone = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_getPhone, "field 'mEditGetPhone'"), R.id.edit_getPhone, "field 'mEditGetPhone'"));
    target.mEditGetCode = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_getCode, "field 'mEditGetCode'"), R.id.edit_getCode, "field 'mEditGetCode'"));
    View getCodeView = (View)finder.findRequiredView(source, R.id.login_getCode, "field 'mLoginGetCode' and method 'onClick'");
    target.mLoginGetCode = ((TimerTextView)finder.castView(getCodeView, R.id.login_getCode, "field 'mLoginGetCode'"));
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
    // once.
    getCodeView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    View loginView = (View)finder.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onClick'");
    target.mLogin = ((TextView)finder.castView(loginView, R.id.login, "field 'mLogin'"));
    loginView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.mPlatformUserProtocolTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.platform_user_protocol_tv, "field 'mPlatformUserProtocolTv'"), R.id.platform_user_protocol_tv, "field 'mPlatformUserProtocolTv'"));
    View serviceTelView = (View)finder.findRequiredView(source, R.id.service_tel_tv, "field 'mServiceTelTv' and method 'onClick'");
    target.mServiceTelTv = ((TextView)finder.castView(serviceTelView, R.id.service_tel_tv, "field 'mServiceTelTv'"));
    serviceTelView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.mInviteCodeEt = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.invite_code_et, "field 'mInviteCodeEt'"), R.id.invite_code_et, "field 'mInviteCodeEt'"));
    // The invite-code label bound after this line gets only a click listener and no field, so
    // unbind has nothing to clear for it.
    target.selectImageView = ((SelectImageView)finder.castView((View)finder.findRequiredView(source, R.id.select_image_view, "field 'selectImageView'"), R.id.select_image_view, "field 'selectImageView'"));
    ((View)finder.findRequiredView(source, R.id.invite_code_tv, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target)
  {
    // Fields are nulled so the fragment's network callbacks can test for null and see that the
    // view is gone. bind must run again before the fields are used.
    target.mEditGetPhone = null;
    target.mEditGetCode = null;
    target.mLoginGetCode = null;
    target.mLogin = null;
    target.mPlatformUserProtocolTv = null;
    target.mServiceTelTv = null;
    target.mInviteCodeEt = null;
    target.selectImageView = null;
  }
}
