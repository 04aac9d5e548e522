// Stand-in for B4A's Phone library type Phone: device facts and ready-made intents.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class Phone {
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static class PhoneIntents {
        /** An intent that shows the page in the browser. */
        public Intent OpenBrowser(String uri) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
    }
}
