// Stand-in for B4A's RuntimePermissions type: a permission already granted is answered at once,
// otherwise the module's activity asks the user; the answer arrives as activity_permissionresult.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public void CheckAndRequest(BA ba, String permission) {
        Activity a = ba.getActivity();
        if (ContextCompat.checkSelfPermission(BA.applicationContext, permission) == PackageManager.PERMISSION_GRANTED)
            ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
        else if (a != null)
            ActivityCompat.requestPermissions(a, new String[]{permission}, 1);
        else
            ba.raiseEventFromUI(null, "activity_permissionresult", permission, false);
    }
}
