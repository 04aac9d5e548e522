/*
 * Groups one permission state and one subscription state, both created with the object and never
 * replaced, so neither getter returns null.
 */
package ir.talsazo.libs.onesignal;

/** Permission and subscription state at one time. */
public class BSPermissionSubscriptionState
{
    private final BSPermissionState permissionStatus = new BSPermissionState ();
    private final BSSubscriptionState subscriptionStatus = new BSSubscriptionState ();

    public BSPermissionState getPermissionStatus () { return permissionStatus; }

    public BSSubscriptionState getSubscriptionStatus () { return subscriptionStatus; }
}
