// Stand-in for the premium (PremiumHelper) SDK's contact-support screen: one text field (d) for
// the message.
package com.zipoapps.premiumhelper.ui.support;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

public class ContactSupportActivity extends Activity {
    private EditText message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = new EditText(this);
        setContentView(message);
    }

    public EditText d() {
        return message;
    }
}
