package com.fentetia.refrigeration.dialog;

/**
 * Result of a picker dialog, delivered once when the user confirms a choice.
 */
public interface CommonDialogCallback<T> {
    void onResponse(T t);
}
