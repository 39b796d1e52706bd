/*
 * Wires a floating action button, its layout and a label list together. build must run after the
 * list has its items and shadow values. It makes the list's rows, puts the list into the layout
 * above the button, and makes each button tap toggle the menu.
 */
package fab;

import android.content.Context;
import android.view.View;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_floatinActionButton.BR_RapidFloatingActionButton;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_floatinActionButton.BR_RapidFloatingActionLayout;

import fablabel.FloatingLabelList;

/**
 * Joins a floating action button, the layout it sits in and the menu of labels: a tap on the
 * button opens or closes the menu.
 */
public class RapidFloatingController {
    public final Context context;
    public final BR_RapidFloatingActionLayout actionLayout;
    public final BR_RapidFloatingActionButton actionButton;
    public final FloatingLabelList labelList;

    public RapidFloatingController(Context context, BR_RapidFloatingActionLayout actionLayout, BR_RapidFloatingActionButton actionButton, FloatingLabelList labelList) {
        this.context = context;
        this.actionLayout = actionLayout;
        this.actionButton = actionButton;
        this.labelList = labelList;
    }

    public void build() {
        // The rows are built before the list enters the layout, so the items and shadow fields set
        // on the list by then are the ones the rows use.
        labelList.build();
        actionLayout.setContent(labelList, actionButton);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the menu when it is hidden and closes it when it is shown; a tap on the
                // dim also closes it.
                actionLayout.toggle();
            }
        });
    }
}
