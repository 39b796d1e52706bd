/*
 * Pairs an SMS with whether its row is checked; the message is fixed, and the flag changes as the
 * user toggles the row.
 */
package app.model;

import model.SmsMessage;

/**
 * A message row of the SMS list with its checked state.
 */
public class SmsItem {
    public final SmsMessage message;
    public boolean checked;

    public SmsItem(SmsMessage message, boolean checked) {
        this.message = message;
        this.checked = checked;
    }
}
