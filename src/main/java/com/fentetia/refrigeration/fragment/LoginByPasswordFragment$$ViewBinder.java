/*
 * Binds the phone and password fields of the password login layout into a LoginByPasswordFragment.
 * This layout has no click handlers, and unbind clears both fields so the fragment can detect an
 * unbound view.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class LoginByPasswordFragment$$ViewBinder<T extends LoginByPasswordFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.mEditGetPhone = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_getPhone, "field 'mEditGetPhone'"), R.id.edit_getPhone, "field 'mEditGetPhone'"));
    target.mEditGetCode = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_getCode, "field 'mEditGetCode'"), R.id.edit_getCode, "field 'mEditGetCode'"));
  }

  @Override
  public void unbind(T target)
  {
    target.mEditGetPhone = null;
    target.mEditGetCode = null;
  }
}
