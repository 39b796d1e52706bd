/*
 * A mutable holder for one SMS with every field as text; serviceCenter starts as an empty string,
 * and all other fields start null.
 */
package model;

/**
 * One SMS: read from the device's inbox or from a backup file. date holds epoch milliseconds as
 * text, time the same instant as Date.toString gives it.
 */
public class SmsMessage {
    public String address;
    public String body;
    public String read;
    public String date;
    public String time;
    public String id;
    // The inbox leaves it unset on most messages; the backup writes it as an attribute, which may
    // not be null.
    public String serviceCenter = "";
    public String name;
    public String threadId;
    public String type;
}
