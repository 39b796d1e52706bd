/*
 * Holds two arrays of attribute IDs, ten consecutive values from 0x7f0403e9 and two from
 * 0x7f0403f3, which are read at run time rather than inlined.
 */
package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online;

public final class R$styleable {
    public static final int[] attrIds = { 0x7f0403e9, 0x7f0403ea, 0x7f0403eb, 0x7f0403ec, 0x7f0403ed, 0x7f0403ee, 0x7f0403ef, 0x7f0403f0, 0x7f0403f1, 0x7f0403f2 };
    public static final int[] secondaryAttrIds = { 0x7f0403f3, 0x7f0403f4 };
}
