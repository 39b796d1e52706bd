/*
 * Assigns 18 string resource names consecutive IDs from 0x7f12010d to 0x7f12011e. Passing one to
 * Context.getString or Resources.getString returns the text for the current locale, while
 * String.valueOf on the field yields only the number.
 */
package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online;

public final class R$string {
    public static final int mbridge_cm_feedback_btn_text = 0x7f12010d;
    public static final int mbridge_cm_feedback_dialog_close_close = 0x7f12010e;
    public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f12010f;
    public static final int mbridge_cm_feedback_dialog_content_balck_screen = 0x7f120110;
    public static final int mbridge_cm_feedback_dialog_content_cnr = 0x7f120111;
    public static final int mbridge_cm_feedback_dialog_content_other = 0x7f120112;
    public static final int mbridge_cm_feedback_dialog_content_stuck = 0x7f120113;
    public static final int mbridge_cm_feedback_dialog_title = 0x7f120114;
    public static final int mbridge_reward_appdesc = 0x7f120115;
    public static final int mbridge_reward_apptitle = 0x7f120116;
    public static final int mbridge_reward_clickable_cta_btntext = 0x7f120117;
    public static final int mbridge_reward_endcard_ad = 0x7f120118;
    public static final int mbridge_reward_endcard_vast_notice = 0x7f120119;
    public static final int mbridge_reward_heat_count_unit = 0x7f12011a;
    public static final int mbridge_reward_install = 0x7f12011b;
    /**
     * time_complete sorts before time_left because c precedes l, so they hold 0x7f12011c and
     * 0x7f12011d.
     */
    public static final int mbridge_reward_video_view_reward_time_complete = 0x7f12011c;
    public static final int mbridge_reward_video_view_reward_time_left = 0x7f12011d;
    public static final int mbridge_reward_viewed_text_str = 0x7f12011e;
}
