/*
 * Gives eleven dimension resource names consecutive IDs from 0x7f0704ec to 0x7f0704f6. Each ID is
 * passed to a call such as Resources.getDimensionPixelSize, which returns the size scaled for the
 * device rather than the ID itself.
 */
package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online;

public final class R$dimen {
    /**
     * Type byte 0x07, shared by all eleven entries, separates these IDs from the colors at 0x06
     * and the drawables at 0x08.
     */
    public static final int mbridge_video_common_alertview_bg_padding = 0x7f0704ec;
    public static final int mbridge_video_common_alertview_button_height = 0x7f0704ed;
    public static final int mbridge_video_common_alertview_button_margintop = 0x7f0704ee;
    public static final int mbridge_video_common_alertview_button_radius = 0x7f0704ef;
    public static final int mbridge_video_common_alertview_button_textsize = 0x7f0704f0;
    public static final int mbridge_video_common_alertview_button_width = 0x7f0704f1;
    public static final int mbridge_video_common_alertview_content_margintop = 0x7f0704f2;
    public static final int mbridge_video_common_alertview_content_size = 0x7f0704f3;
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f0704f4;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f0704f5;
    public static final int mbridge_video_common_alertview_title_size = 0x7f0704f6;
}
