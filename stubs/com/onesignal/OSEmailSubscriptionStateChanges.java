// Stand-in for com.onesignal.OSEmailSubscriptionStateChanges: the e-mail subscription state before and after a change.
package com.onesignal;

public class OSEmailSubscriptionStateChanges {
    private final OSEmailSubscriptionState from, to;

    OSEmailSubscriptionStateChanges(OSEmailSubscriptionState from, OSEmailSubscriptionState to) {
        this.from = from;
        this.to = to;
    }

    public OSEmailSubscriptionState getFrom() {
        return from;
    }

    public OSEmailSubscriptionState getTo() {
        return to;
    }
}
