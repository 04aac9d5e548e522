// Stand-in for com.onesignal.OSSubscriptionObserver: told when the subscription state changes.
package com.onesignal;

public interface OSSubscriptionObserver {
    void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges);
}
