// Stand-in for com.onesignal.OSEmailSubscriptionState: the e-mail address linked to this device.
package com.onesignal;

public class OSEmailSubscriptionState {
    private final String emailAddress, emailUserId;

    OSEmailSubscriptionState(String emailAddress, String emailUserId) {
        this.emailAddress = emailAddress;
        this.emailUserId = emailUserId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getEmailUserId() {
        return emailUserId;
    }
}
