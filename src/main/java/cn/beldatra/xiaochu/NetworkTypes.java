/*
 * Maps the active connection to a small code: 0 for mobile data, 1 for Wi-Fi, and -1 when there is
 * no connectivity service or no available network.
 */
package cn.beldatra.xiaochu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkTypes {
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return -1;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            return -1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Any other network type also gives -1, so callers cannot tell it apart from having no
        // network.
        return -1;
    }
}
