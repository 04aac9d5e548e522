// Stand-in for com.onesignal.OSSubscriptionState: this device's push subscription.
package com.onesignal;

public class OSSubscriptionState {
    private final boolean subscribed, userSubscriptionSetting;
    private final String userId, pushToken;

    OSSubscriptionState(boolean subscribed, boolean userSubscriptionSetting, String userId, String pushToken) {
        this.subscribed = subscribed;
        this.userSubscriptionSetting = userSubscriptionSetting;
        this.userId = userId;
        this.pushToken = pushToken;
    }

    public boolean getSubscribed() {
        return subscribed;
    }

    public boolean getUserSubscriptionSetting() {
        return userSubscriptionSetting;
    }

    public String getUserId() {
        return userId;
    }

    public String getPushToken() {
        return pushToken;
    }
}
