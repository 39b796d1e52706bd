/*
 * Holds one calendar row as text; events point to it through their calendarId.
 */
package model;

/**
 * One row of the device's calendars table, each column as text.
 */
public class CalendarInfo {
    public String id;
    public String accountName;
    public String accountType;
    public String name;
    public String displayName;
    public String ownerAccount;
    public String accessLevel;
    public String timezone;
    public String syncEvents;
}
