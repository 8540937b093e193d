// Stand-in for what a phone and its installer give the game and Robolectric leaves empty: the
// installed package's signature, the app's data folder, the installer's reading of the package that
// the update downloads (Robolectric cannot read an archive's signatures), a device id and a China
// Mobile IMSI with the SIM ready, and an accelerometer. The start and the tests call it before creating Eliminate.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.telephony.TelephonyManager;

import java.io.File;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTelephonyManager;

public class Host {
    public static final String PACKAGE = "cn.beldatra.xiaochu";
    public static final File DATA_DIR = new File("/data/data/" + PACKAGE);
    public static final File DOWNLOAD = new File(DATA_DIR, "files/mlgb.apk");
    /** The signing certificate of the installed package, as the installer keeps it. */
    public static final Signature SIGNATURE = new Signature("3082016a30820113a003020102020101");

    public static Application prepare() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        packageManager.getInternalMutablePackageInfo(PACKAGE).signatures = new Signature[] {SIGNATURE};
        PackageInfo update = new PackageInfo();
        update.packageName = PACKAGE;
        update.signatures = new Signature[] {SIGNATURE};
        packageManager.setPackageArchiveInfo(DOWNLOAD.getPath(), update);
        DATA_DIR.mkdirs();
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setDeviceId("860000000000001");
        telephony.setSubscriberId("460001234567890");
        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        return app;
    }
}
