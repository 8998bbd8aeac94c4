/*
 * Wires the dialog's list for ButterKnife: bind finds the required list_view in the source, casts
 * it to ListView and stores it in mListView, and unbind sets that field back to null.
 */
package com.fentetia.refrigeration.ui.discover.function.dialog;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class SelectManageNameListDialog$$ViewBinder<T extends com.fentetia.refrigeration.ui.discover.function.dialog.SelectManageNameListDialog>
  implements ButterKnife.ViewBinder<T>
{

  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    target.mListView = ((ListView)finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'"));
  }

  public void unbind(T target)
  {
    target.mListView = null;
  }
}
