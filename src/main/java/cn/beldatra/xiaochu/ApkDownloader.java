package cn.beldatra.xiaochu;

import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ApkDownloader implements Runnable {
    final UpdateChecker updater;

    ApkDownloader(UpdateChecker updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        // Prepares a Looper on this worker thread so Toast can be shown from it. The loop() after
        // that toast keeps the thread running to process it; a download shows no toast, so its
        // thread just ends.
        Looper.prepare();
        try {
            String url = this.updater.updateInfo.get("url");
            if (url.equals("")) {
                Toast.makeText(this.updater.context, "服务器端出错，请稍后继续", Toast.LENGTH_LONG).show();
                Looper.loop();
                return;
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.connect();
                int fileLength = conn.getContentLength();
                InputStream is = conn.getInputStream();
                // Creates the files directory if absent and removes any earlier download before
                // writing afresh.
                File fileOutput = new File("/data/data/cn.beldatra.xiaochu/files/");
                if (!fileOutput.exists()) {
                    fileOutput.mkdir();
                }
                File saveFile = new File("/data/data/cn.beldatra.xiaochu/files/mlgb.apk");
                if (saveFile.exists()) {
                    saveFile.delete();
                }
                FileOutputStream fos = new FileOutputStream(saveFile);
                try {
                    int count = 0;
                    // Reads 1024-byte chunks. For example, with fileLength 40960, after four chunks
                    // count is 4096 and progress is (4096 / 40960) * 100 = 10. Without a content
                    // length no progress is reported.
                    byte[] buffer = new byte[1024];
                    int sentCount = 0;
                    while (true) {
                        int len = is.read(buffer);
                        count += Math.max(len, 0);
                        // report progress on every fourth chunk
                        if (sentCount++ >= 3 && fileLength > 0) {
                            this.updater.downloadProgress =
                                    (int) (((float) count / fileLength) * 100.0f);
                            this.updater.handler.sendEmptyMessage(1);
                            sentCount = 0;
                        }
                        // A read of 0 or less ends the download. Message 2 makes the handler
                        // dismiss the dialog and install. The progress check above still runs for
                        // that final pass.
                        if (len <= 0) {
                            this.updater.handler.sendEmptyMessage(2);
                            break;
                        }
                        fos.write(buffer, 0, len);
                        // A cancel takes effect after the current chunk is written. It skips
                        // message 2, so nothing is installed.
                        if (this.updater.cancelled) {
                            break;
                        }
                    }
                } finally {
                    fos.close();
                    is.close();
                }
            } finally {
                conn.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // message 3 makes the handler close the progress dialog and tell of the failure
            this.updater.handler.sendEmptyMessage(3);
        } catch (IOException e) {
            e.printStackTrace();
            this.updater.handler.sendEmptyMessage(3);
        }
    }
}
