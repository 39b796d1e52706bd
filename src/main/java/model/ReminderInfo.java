/*
 * Holds one reminder row as text, tied to an event by eventId.
 */
package model;

/**
 * One row of the device's reminders table, each column as text.
 */
public class ReminderInfo {
    public String id;
    public String eventId;
    public String method;
    public String minutes;
}
