/*
 * Assigns each color resource name a fixed int ID. Android resource calls such as
 * Resources.getColor take that ID and return the color for the current configuration. The 58 IDs
 * run without gaps from 0x7f060262 to 0x7f06029b, in the alphabetical order of the names. Every
 * field is a static final int set from a literal, so Java copies its value into each class that
 * reads it when that class compiles. A value changed here alone therefore does not reach classes
 * that were compiled earlier.
 */
package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online;

public final class R$color {
    /**
     * Worked ID: 0x7f060262 splits into package byte 0x7f, type byte 0x06 (shared by every color
     * here) and entry index 0x0262. Each following name adds one, so mbridge_black_66 is
     * 0x7f060263.
     */
    public static final int mbridge_black = 0x7f060262;
    public static final int mbridge_black_66 = 0x7f060263;
    public static final int mbridge_black_alpha_50 = 0x7f060264;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f060265;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f060266;
    /**
     * Digits in names such as 999999 or cc000000 are part of the name only. The field holds the
     * resource ID 0x7f060267, not an ARGB value, so it must be resolved through a resource lookup
     * before it can be used as a color.
     */
    public static final int mbridge_color_999999 = 0x7f060267;
    public static final int mbridge_color_cc000000 = 0x7f060268;
    public static final int mbridge_common_white = 0x7f060269;
    public static final int mbridge_cpb_blue = 0x7f06026a;
    public static final int mbridge_cpb_blue_dark = 0x7f06026b;
    public static final int mbridge_cpb_green = 0x7f06026c;
    public static final int mbridge_cpb_green_dark = 0x7f06026d;
    public static final int mbridge_cpb_grey = 0x7f06026e;
    public static final int mbridge_cpb_red = 0x7f06026f;
    public static final int mbridge_cpb_red_dark = 0x7f060270;
    public static final int mbridge_cpb_white = 0x7f060271;
    public static final int mbridge_dd_grey = 0x7f060272;
    public static final int mbridge_ee_grey = 0x7f060273;
    public static final int mbridge_interstitial_black = 0x7f060274;
    public static final int mbridge_interstitial_white = 0x7f060275;
    public static final int mbridge_more_offer_list_bg = 0x7f060276;
    public static final int mbridge_nativex_cta_txt_nor = 0x7f060277;
    public static final int mbridge_nativex_cta_txt_pre = 0x7f060278;
    public static final int mbridge_nativex_land_cta_bg_nor = 0x7f060279;
    public static final int mbridge_nativex_por_cta_bg_nor = 0x7f06027a;
    public static final int mbridge_nativex_por_cta_bg_pre = 0x7f06027b;
    public static final int mbridge_nativex_sound_bg = 0x7f06027c;
    /**
     * The suffixes sort as text, so purple_200, purple_500 and purple_700 take 0x7f06027d,
     * 0x7f06027e and 0x7f06027f in that order.
     */
    public static final int mbridge_purple_200 = 0x7f06027d;
    public static final int mbridge_purple_500 = 0x7f06027e;
    public static final int mbridge_purple_700 = 0x7f06027f;
    public static final int mbridge_reward_black = 0x7f060280;
    public static final int mbridge_reward_cta_bg = 0x7f060281;
    public static final int mbridge_reward_desc_textcolor = 0x7f060282;
    public static final int mbridge_reward_endcard_hor_bg = 0x7f060283;
    public static final int mbridge_reward_endcard_land_bg = 0x7f060284;
    public static final int mbridge_reward_endcard_line_bg = 0x7f060285;
    public static final int mbridge_reward_endcard_vast_bg = 0x7f060286;
    public static final int mbridge_reward_kiloo_background = 0x7f060287;
    public static final int mbridge_reward_layer_text_bg = 0x7f060288;
    public static final int mbridge_reward_minicard_bg = 0x7f060289;
    /**
     * six_black_transparent comes before its forms ending in 1 and 2 because a name sorts ahead of
     * any longer name it prefixes, giving 0x7f06028a, 0x7f06028b and 0x7f06028c.
     */
    public static final int mbridge_reward_six_black_transparent = 0x7f06028a;
    public static final int mbridge_reward_six_black_transparent1 = 0x7f06028b;
    public static final int mbridge_reward_six_black_transparent2 = 0x7f06028c;
    public static final int mbridge_reward_title_textcolor = 0x7f06028d;
    public static final int mbridge_reward_white = 0x7f06028e;
    public static final int mbridge_teal_200 = 0x7f06028f;
    public static final int mbridge_teal_700 = 0x7f060290;
    public static final int mbridge_video_common_alertview_bg = 0x7f060291;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f060292;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f060293;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f060294;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f060295;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f060296;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f060297;
    public static final int mbridge_video_common_alertview_content_textcolor = 0x7f060298;
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f060299;
    public static final int mbridge_video_common_alertview_title_textcolor = 0x7f06029a;
    /**
     * Last entry: 0x29b minus 0x262 is 0x39, so the block holds 0x39 + 1 = 58 IDs with no gaps.
     */
    public static final int mbridge_white = 0x7f06029b;
}
