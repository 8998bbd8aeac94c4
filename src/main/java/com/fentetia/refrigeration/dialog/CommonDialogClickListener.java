package com.fentetia.refrigeration.dialog;

/**
 * Clicks on the two buttons of a two-button dialog.
 */
public interface CommonDialogClickListener {
    void onLeftClick();

    void onRightClick();
}
