/*
 * Holds one call's values as text, even the numeric ones; name starts as an empty string, while
 * every other field starts null.
 */
package model;

/**
 * One call of the call log as the app reads, backs up and restores it: the provider's values as
 * text (date in epoch ms, time formatted for display). The name stays empty for a number that is
 * no contact.
 */
public class CallLogItem {
    public String number;
    public String name = "";
    public String date;
    public String time;
    public String type;
    public String isNew;
    public String duration;
}
