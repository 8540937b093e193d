/*
 * Handles the update button: it dismisses the version dialog first, then opens the progress
 * dialog, which starts the download thread.
 */
package cn.beldatra.xiaochu;

import android.app.Dialog;
import android.view.View;

class UpdateDialogListener implements View.OnClickListener {
    private final Dialog dialog;
    final UpdateChecker updater;

    UpdateDialogListener(UpdateChecker updater, Dialog dialog) {
        this.updater = updater;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.updater.showProgressDialog();
    }
}
