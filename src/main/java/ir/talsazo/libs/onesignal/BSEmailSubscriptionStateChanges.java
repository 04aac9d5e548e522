/*
 * Both snapshots are final and created with the object, so no getter returns null; callers fill
 * them through their setters.
 */
package ir.talsazo.libs.onesignal;

/** The state before (From) and after (To) a change, as the OnBSEmailSubscriptionChanged event receives it. */
public class BSEmailSubscriptionStateChanges
{
    private final BSEmailSubscriptionState from = new BSEmailSubscriptionState (), to = new BSEmailSubscriptionState ();

    public BSEmailSubscriptionState getFrom () { return from; }

    public BSEmailSubscriptionState getTo () { return to; }
}
