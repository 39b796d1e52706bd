/*
 * Assigns six attribute resource names consecutive IDs from 0x7f04033d to 0x7f040342, in the
 * alphabetical order of the names, all sharing type byte 0x04.
 */
package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online;

public final class R$attr {
    public static final int mbridge_click = 0x7f04033d;
    public static final int mbridge_data = 0x7f04033e;
    public static final int mbridge_effect = 0x7f04033f;
    public static final int mbridge_effect_strategy = 0x7f040340;
    public static final int mbridge_report = 0x7f040341;
    public static final int mbridge_strategy = 0x7f040342;
}
