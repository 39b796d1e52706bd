/*
 * Groups the four calendar tables of one backup, and every field starts null. The rows of the four
 * lists link up through their id, calendarId and eventId fields.
 */
package model;

import java.util.ArrayList;

/**
 * One calendar backup group: the calendars, events, reminders and attendees read from the device
 * or from a backup file, with the file's name, path and time when it came from one.
 */
public class CalendarData {
    public ArrayList<CalendarInfo> calendars;
    public ArrayList<EventInfo> events;
    public ArrayList<ReminderInfo> reminders;
    public ArrayList<AttendeeInfo> attendees;
    public String name;
    public String filePath;
    public String createdAt;
}
