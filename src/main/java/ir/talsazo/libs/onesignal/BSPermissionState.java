/*
 * Holds a single flag that starts false until a caller sets it.
 */
package ir.talsazo.libs.onesignal;

/** Whether the app may show notifications. */
public class BSPermissionState
{
    private boolean enabled;

    public boolean getEnabled () { return enabled; }

    public void setEnabled (boolean enabled) { this.enabled = enabled; }
}
