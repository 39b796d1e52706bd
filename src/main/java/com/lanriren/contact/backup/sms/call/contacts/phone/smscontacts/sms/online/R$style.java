/*
 * Assigns four style and theme names IDs from 0x7f1304e6 to 0x7f1304e9, for calls such as
 * Activity.setTheme.
 */
package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online;

public final class R$style {
    public static final int mbridge_common_activity_style = 0x7f1304e6;
    public static final int mbridge_reward_theme = 0x7f1304e7;
    public static final int mbridge_transparent_common_activity_style = 0x7f1304e8;
    public static final int mbridge_transparent_theme = 0x7f1304e9;
}
