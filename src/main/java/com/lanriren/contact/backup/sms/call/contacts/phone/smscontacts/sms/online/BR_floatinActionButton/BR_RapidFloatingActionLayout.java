/*
 * Holds a screen together with its floating button's menu. setContent adds a full-size dim view
 * and the menu content, both hidden, and expand and collapse show or hide the two together. The
 * menu sits at the end edge above the button, and the button is raised to the front so the dim
 * never covers it. expand needs setContent to have run first; collapse and isExpanded also work
 * before it.
 */
package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_floatinActionButton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The layout that holds a screen's content and its floating action button. Expanded, it shows the
 * menu of labels above the button over a dimmed screen; a tap on the dim closes it.
 */
public class BR_RapidFloatingActionLayout extends RelativeLayout {
    public View dim;
    public View content;

    public BR_RapidFloatingActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(View content, View button) {
        // A second call removes the earlier content and dim, so they are replaced rather than
        // stacked.
        if (this.content != null) {
            removeView(this.content);
            removeView(dim);
        }
        dim = new View(getContext());
        dim.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        dim.setVisibility(GONE);
        dim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapse();
            }
        });
        addView(dim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_END);
        // The menu is anchored by the button's id, so the button must be a child of this layout
        // with an id set.
        params.addRule(ABOVE, button.getId());
        this.content = content;
        content.setVisibility(GONE);
        addView(content, params);
        // Called after both views are added, so the button draws and takes touches above the dim.
        button.bringToFront();
    }

    public boolean isExpanded() {
        return content != null && content.getVisibility() == VISIBLE;
    }

    public void expand() {
        dim.setVisibility(VISIBLE);
        content.setVisibility(VISIBLE);
    }

    public void collapse() {
        if (content != null) {
            dim.setVisibility(GONE);
            content.setVisibility(GONE);
        }
    }

    public void toggle() {
        if (isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }
}
