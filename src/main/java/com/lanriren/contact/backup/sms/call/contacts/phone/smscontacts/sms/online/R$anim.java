/*
 * Maps two animation resource names to consecutive int IDs, 0x7f01001d and 0x7f01001e.
 */
package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online;

public final class R$anim {
    public static final int mbridge_reward_activity_open = 0x7f01001d;
    public static final int mbridge_reward_activity_stay = 0x7f01001e;
}
