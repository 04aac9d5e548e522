/*
 * Two strings behind plain getters and setters with no checks; both stay null until a caller sets
 * them.
 */
package ir.talsazo.libs.onesignal;

/** The e-mail address linked to this device. */
public class BSEmailSubscriptionState
{
    private String emailAddress, emailUserId;

    public String getEmailAddress () { return emailAddress; }

    public void setEmailAddress (String emailAddress) { this.emailAddress = emailAddress; }

    public String getEmailUserId () { return emailUserId; }

    public void setEmailUserId (String emailUserId) { this.emailUserId = emailUserId; }
}
