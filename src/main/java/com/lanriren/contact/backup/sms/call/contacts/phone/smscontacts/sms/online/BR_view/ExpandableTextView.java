/*
 * A text view that shows at most three lines, ending in an ellipsis, and switches between that and
 * unlimited lines on each tap of itself.
 */
package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines and, after a tap, all of it; a second tap folds it again.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {
    public static final int COLLAPSED_LINES = 3;
    public boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(this);
        resetState();
    }

    // Folds the text, as a recycled row must be before it shows another text.
    public void resetState() {
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
    }

    public void setContent(CharSequence text) {
        // Leaves the expanded state alone, so a reused view must call resetState before setting
        // new text.
        setText(text);
    }

    @Override
    public void onClick(View view) {
        expanded = !expanded;
        // Integer.MAX_VALUE lifts the line limit entirely.
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
