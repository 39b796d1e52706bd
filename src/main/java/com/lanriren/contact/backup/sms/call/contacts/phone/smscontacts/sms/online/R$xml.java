/*
 * Declares no members, so it defines no XML resource IDs.
 */
package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online;

public final class R$xml {
}
