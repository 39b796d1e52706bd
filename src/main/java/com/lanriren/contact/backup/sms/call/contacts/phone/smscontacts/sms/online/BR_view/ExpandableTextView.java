package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines and opens to the whole text on a tap (and closes again).
 */
public class ExpandableTextView extends AppCompatTextView {
    public static final int COLLAPSED_LINES = 3;
    public boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(view -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }

    // Back to the collapsed state, for a recycled row.
    public void resetState() {
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
    }

    public void setContent(String text) {
        setText(text);
    }
}
