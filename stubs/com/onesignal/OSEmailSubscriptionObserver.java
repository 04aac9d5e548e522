// Stand-in for com.onesignal.OSEmailSubscriptionObserver: told when the e-mail subscription state changes.
package com.onesignal;

public interface OSEmailSubscriptionObserver {
    void onOSEmailSubscriptionChanged(OSEmailSubscriptionStateChanges stateChanges);
}
