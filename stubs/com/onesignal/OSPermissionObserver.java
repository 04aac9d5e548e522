// Stand-in for com.onesignal.OSPermissionObserver: told when the permission state changes.
package com.onesignal;

public interface OSPermissionObserver {
    void onOSPermissionChanged(OSPermissionStateChanges stateChanges);
}
