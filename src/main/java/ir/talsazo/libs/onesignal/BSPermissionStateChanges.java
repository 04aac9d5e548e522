/*
 * From and To are created with the object and never replaced; changes are made through their
 * setters.
 */
package ir.talsazo.libs.onesignal;

/** The state before (From) and after (To) a change, as the OnBSPermissionChanged event receives it. */
public class BSPermissionStateChanges
{
    private final BSPermissionState from = new BSPermissionState (), to = new BSPermissionState ();

    public BSPermissionState getFrom () { return from; }

    public BSPermissionState getTo () { return to; }
}
