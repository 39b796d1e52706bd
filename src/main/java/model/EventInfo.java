/*
 * Holds one event row as text. calendarId links it to a CalendarInfo id, and reminders and
 * attendees link back to it through eventId.
 */
package model;

/**
 * One row of the device's events table, each column as text, with the display name of its
 * calendar.
 */
public class EventInfo {
    public String id;
    public String calendarId;
    public String title;
    public String description;
    public String location;
    public String timezone;
    public String allDay;
    public String dtstart;
    public String dtend;
    public String deleted;
    public String hasAlarm;
    public String eventStatus;
    public String selfAttendeeStatus;
    public String organizer;
    public String hasAttendeeData;
    public String accessLevel;
    public String availability;
    /**
     * Carries the display name of the event's calendar alongside the event's own columns.
     */
    public String calendarName;
}
