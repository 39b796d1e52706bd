/*
 * Holds one attendee row as text, linked to its event by eventId.
 */
package model;

/**
 * One row of the device's attendees table, each column as text.
 */
public class AttendeeInfo {
    public String id;
    public String eventId;
    public String name;
    public String email;
    public String type;
    public String relationship;
    public String status;
}
