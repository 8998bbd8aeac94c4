/*
 * Turns an EditText into a single-line search box whose keyboard shows a search key, and forwards
 * that key press to a SearchListener.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * <p>
 * 软键盘弹出显示完成搜索
 * </p>
 */

public class EditTextSearchUtils {

    public static void setActionSearch(final EditText editText, final SearchListener searchListener) {
        if (editText == null || searchListener == null) {
            return;
        }
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Replaces any editor action listener already set. Returning true consumes the search
        // action, while other actions return false and keep their default handling.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //根据actionId来区别不同的键盘按下动作
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchListener.onSearch(editText);
                    return true;
                }
                return false;
            }
        });
    }

    public interface SearchListener {
        void onSearch(EditText view);
    }
}
