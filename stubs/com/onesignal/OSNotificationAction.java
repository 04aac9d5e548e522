// Stand-in for com.onesignal.OSNotificationAction: a plain open, or the id of the button tapped.
package com.onesignal;

public class OSNotificationAction {
    public enum ActionType { Opened, ActionTaken }

    public final ActionType type;
    public final String actionID;

    public OSNotificationAction(ActionType type, String actionID) {
        this.type = type;
        this.actionID = actionID;
    }
}
