package cn.beldatra.xiaochu;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Runs on the thread whose Looper it was created with. Message 1 pushes the latest percentage to
 * the bar. Message 2 closes the progress dialog and tries the install. Message 3, a failed
 * download, closes it and says so. Other codes are ignored.
 */
class UpdateHandler extends Handler {
    final UpdateChecker updater;

    UpdateHandler(UpdateChecker updater) {
        this.updater = updater;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.updater.progressBar.setProgress(this.updater.downloadProgress);
                return;
            case 2:
                this.updater.progressDialog.dismiss();
                this.updater.installApk();
                return;
            case 3:
                this.updater.progressDialog.dismiss();
                Toast.makeText(this.updater.context, "下载失败，请稍后重试", Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }
}
