/*
 * Both snapshots are final and made with the object, so callers always get instances to fill
 * through setters.
 */
package ir.talsazo.libs.onesignal;

/** The state before (From) and after (To) a change, as the OnBSSubscriptionChanged event receives it. */
public class BSSubscriptionStateChanges
{
    private final BSSubscriptionState from = new BSSubscriptionState (), to = new BSSubscriptionState ();

    public BSSubscriptionState getFrom () { return from; }

    public BSSubscriptionState getTo () { return to; }
}
