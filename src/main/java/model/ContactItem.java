/*
 * Every field starts non-null, either as an empty string or an empty list, so readers can append
 * numbers directly.
 */
package model;

import java.util.ArrayList;

/**
 * One contact of the phone as the contacts tab lists it: its name, lookup key and phone numbers.
 */
public class ContactItem {
    public String name = "";
    public String subtitle = "";
    public String lookupKey = "";
    public ArrayList<String> phoneNumbers = new ArrayList<>();
}
