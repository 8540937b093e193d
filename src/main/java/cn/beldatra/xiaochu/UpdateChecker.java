/*
 * Asks a server whether a newer build exists and drives the download and install. checkUpdate
 * sends game id, customer id, installed version code and channel, keeps the parsed reply in
 * updateInfo, and shows the update dialog for status 1 or 2 with a non-empty url. The dialog
 * button opens a progress dialog and runs ApkDownloader on a new thread. That thread reads
 * updateInfo, writes downloadProgress, checks cancelled, and posts messages to handler, which
 * moves progressBar and calls installApk. The fields are package-private so these classes can
 * share them.
 */
package cn.beldatra.xiaochu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrinia.billing.utils.BillingXmlParse;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

public class UpdateChecker {
    Context context;
    /**
     * A percentage from 0 to 100, written by the download thread just before it posts message 1;
     * the handler reads it later, so only the newest value reaches the bar.
     */
    int downloadProgress;
    Dialog progressDialog;
    ProgressBar progressBar;
    /**
     * The download loop checks this after each written chunk; once it is true the loop stops
     * without posting message 2, so no install follows.
     */
    boolean cancelled = false;
    /**
     * Created with the object, so the handler binds to the Looper of the constructing thread;
     * construct UpdateChecker on the main thread so the handler may touch the dialogs.
     */
    Handler handler = new UpdateHandler(this);
    /**
     * Null until checkUpdate gets a reply; ApkDownloader reads its url key, so a download must
     * start only after a check that returned data.
     */
    HashMap<String, String> updateInfo = null;
    /**
     * The same Runnable is reused; each startDownload wraps it in a fresh Thread.
     */
    private Runnable downloadTask = new ApkDownloader(this);

    public UpdateChecker(Context context) {
        this.context = context;
    }

    /**
     * Called from the update button; it sets progressBar and progressDialog before starting the
     * thread, so message 1, 2 or 3 never finds them unset.
     */
    final void showProgressDialog() {
        // Inflated without a parent because the view becomes the AlertDialog's content through
        // setView.
        View downloadView = LayoutInflater.from(this.context).inflate(R$layout.update_progress, null);
        this.progressBar = (ProgressBar) downloadView.findViewById(R$id.progress);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.context);
        // The dialog is not cancelable, so Back cannot close it; only message 2 or 3 dismisses it.
        dialog.setTitle("更新下载").setCancelable(false).setView(downloadView);
        this.progressDialog = dialog.create();
        this.progressDialog.show();
        startDownload();
    }

    private boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Reads the installed package's versionCode, which checkUpdate sends as the versionCode query
     * parameter.
     */
    private int getVersionCode() {
        PackageInfo info = null;
        try {
            info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionCode;
    }

    private void startDownload() {
        Thread downloadThread = new Thread(this.downloadTask);
        downloadThread.start();
    }

    /**
     * Offers the downloaded file to the system installer only when it exists and
     * isSignedLikeThisApp accepts it; otherwise it returns without any message to the user.
     */
    final void installApk() {
        File apkFile = new File("/data/data/cn.beldatra.xiaochu/files/mlgb.apk");
        if (apkFile.exists() && isSignedLikeThisApp(apkFile)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
            this.context.startActivity(intent);
        }
    }

    /**
     * Returns true only when the archive parses, carries at least one signature, declares this
     * app's package name, and its signature array equals the installed app's element by element in
     * order. For example, the same package with one different certificate gives false.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        PackageManager pm = this.context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !this.context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(this.context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals also compares length, so an archive with an extra or missing signature
            // is refused.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the installed package cannot be read, the install is refused.
            return false;
        }
    }

    /**
     * content must not be null. An empty string switches to the built-in notice. The button
     * dismisses the dialog and starts the download.
     */
    public Dialog createUpdateDialog(Context context, String content) {
        Dialog updateDialog = new Dialog(context, R$style.dialog);
        updateDialog.setContentView(R$layout.update_version_dialog);
        updateDialog.setTitle("版本更新");
        String info = content;
        if (content.equals("")) {
            info = "尊敬的用户，您当前使用的软件有更新，为了不影响您的用户体验，请更新！";
        }
        // the server sends line breaks as literal "\n"
        info = info.replace("\\n", "\n");
        TextView message = (TextView) updateDialog.findViewById(R$id.ver_name);
        message.setMovementMethod(ScrollingMovementMethod.getInstance());
        message.setText(info);
        Button updateButton = (Button) updateDialog.findViewById(R$id.btn_update);
        // The listener holds both this checker and the dialog, so one tap can close the dialog and
        // open the progress view.
        updateButton.setOnClickListener(new UpdateDialogListener(this, updateDialog));
        return updateDialog;
    }

    public void checkUpdate(Context context) {
        // Goes ahead when either external storage is mounted or a network is available, so with
        // storage mounted but no network the request is still attempted.
        if (isSdCardMounted() || isNetworkAvailable()) {
            String channelId = BillingXmlParse.getMMChannelID(context);
            if (channelId == null) {
                // Without this, String.format would write the text "null", giving channelId=null
                // instead of an empty channelId=.
                channelId = "";
            }
            // Example: with game id "006", customer id "9999", version code 12 and no channel, the
            // query ends gameId=006&customerId=9999&versionCode=12&channelId=.
            String strUrl = String.format("http://update.example/updateApk.action?gameId=%s&customerId=%s&versionCode=%d&channelId=%s", CustomerConfig.getGameId(), CustomerConfig.getCustomerId(context), getVersionCode(), channelId);
            System.out.println("dev strUrl = " + strUrl);
            // The call is synchronous, so checkUpdate blocks its caller until the reply has been
            // fetched and parsed.
            this.updateInfo = new XmlStatusParser().fetchFromUrl(strUrl);
            if (this.updateInfo != null) {
                int status = Integer.parseInt(this.updateInfo.get("status"));
                // Only statuses 1 and 2 lead to a prompt; any other number ends the check
                // silently.
                if (status == 1 || status == 2) {
                    String url = this.updateInfo.get("url");
                    // An empty url gets a toast instead of the dialog, so the download is never
                    // offered without an address.
                    if (url.equals("")) {
                        Toast.makeText(context, "服务器解析错误!", Toast.LENGTH_LONG).show();
                    } else {
                        createUpdateDialog(context, this.updateInfo.get("tips")).show();
                    }
                }
            }
        }
    }

    /**
     * True when any active network reports itself available; unlike NetworkTypes, it does not look
     * at the connection type.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }
}
