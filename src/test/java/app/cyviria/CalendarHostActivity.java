package app.cyviria;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import rb.PermissionManager;

/** A plain host for the calendar screen in tests. */
public class CalendarHostActivity extends AppCompatActivity {
    public CalendarTabsFragment tabs = new CalendarTabsFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_MaterialComponents_Light_DarkActionBar);
        super.onCreate(savedInstanceState);
        // The calendar requester as the main screen sets it up (its grant runs multiGrantListener1).
        PermissionManager manager = PermissionManager.getInstance();
        manager.calendarRequester = new MultiplePermissionsRequester(this,
                new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"});
        manager.calendarRequester.f(requester -> manager.multiGrantListener1.onGranted());
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        getSupportFragmentManager().beginTransaction().add(container.getId(), tabs).commitNow();
    }
}
