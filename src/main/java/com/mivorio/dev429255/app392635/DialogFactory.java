/*
 * Builds the alert shown for a page load error, taking its title and message from string
 * resources.
 */
package com.mivorio.dev429255.app392635;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

final class DialogFactory {

    /**
     * Dialog 0 of the pages: the page could not be loaded.
     */
    static Dialog createDialog(Activity activity) {
        // The OK button has a null listener, so pressing it only dismisses the dialog; each call
        // makes a new dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.page_error_title)
                .setMessage(R.string.page_error_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

}
