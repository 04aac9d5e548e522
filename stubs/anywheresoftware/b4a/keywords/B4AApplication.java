// Stand-in for B4A's Application object: the app's label, package and version from the manifest.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class B4AApplication {
    private static PackageInfo info() throws PackageManager.NameNotFoundException {
        return BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0);
    }

    public static String getPackageName() {
        return BA.packageName;
    }

    public static String getLabelName() throws PackageManager.NameNotFoundException {
        return String.valueOf(BA.applicationContext.getPackageManager().getApplicationLabel(info().applicationInfo));
    }

    public static int getVersionCode() throws PackageManager.NameNotFoundException {
        return info().versionCode;
    }

    public static String getVersionName() throws PackageManager.NameNotFoundException {
        return info().versionName;
    }
}
