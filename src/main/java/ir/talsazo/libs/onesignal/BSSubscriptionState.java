/*
 * Holds two flags and two strings with no validation. Subscribed and UserSubscriptionSetting start
 * false, UserId and PushToken start null, and each setter overwrites its own value. No field
 * depends on another, so setters may be called in any order.
 */
package ir.talsazo.libs.onesignal;

/** This device's push subscription. */
public class BSSubscriptionState
{
    private boolean subscribed, userSubscriptionSetting;
    private String userId, pushToken;

    public boolean getSubscribed () { return subscribed; }

    public void setSubscribed (boolean subscribed) { this.subscribed = subscribed; }

    public boolean getUserSubscriptionSetting () { return userSubscriptionSetting; }

    public void setUserSubscriptionSetting (boolean setting) { this.userSubscriptionSetting = setting; }

    public String getUserId () { return userId; }

    public void setUserId (String userId) { this.userId = userId; }

    public String getPushToken () { return pushToken; }

    public void setPushToken (String pushToken) { this.pushToken = pushToken; }
}
