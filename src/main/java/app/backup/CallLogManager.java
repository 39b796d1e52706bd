/*
 * Reads the device call log into CallLogItem lists, serializes a list to XML, writes it as a
 * timestamped file, and wipes the call log. LoadLogsTask and DeleteLogsTask are AsyncTasks whose
 * results reach host.fragment on the main thread. buildXml and writeToFile are called from worker
 * threads (CallLogExportThread, CallLogShareThread), which then post back through handler.
 * writeToFile stores the written path in filePath, so it has to run before anything reads that
 * field, such as CallLogDoneTask.
 */
package app.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.util.Xml;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.xmlpull.v1.XmlSerializer;

import crash.CrashReporter;
import logging.AppLogging;

import app.backup2.BackupListFragment;
import dialog.AlertDialogBuilder;
import model.CallLogItem;
import presenter.CallLogHost;
import app.util.AppUtils;

/**
 * Loads, exports and deletes the device call log.
 */
public class CallLogManager {
    public Context context;
    /**
     * Bound to the main looper so runnables posted from the export and share threads can touch
     * dialogs and fragments.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only at the end of a successful writeToFile, so it names the most recent file written
     * through this manager.
     */
    public String filePath;
    public CallLogHost host;

    public CallLogManager(Context context, CallLogHost host) {
        this.context = context;
        this.host = host;
    }

    /**
     * The constructor argument is ignored. The task uses the enclosing manager's context and host.
     */
    public class LoadLogsTask extends AsyncTask < String, Void, ArrayList> {
        public LoadLogsTask(CallLogExportThread callLogExportThread) {}

        public void onPreExecute() {}

        /**
         * The urls arguments are unused. Rows arrive newest first because the query sorts by "date
         * DESC". The raw date column (epoch millis as text) goes into date, and a formatted copy
         * goes into time.
         */
        public ArrayList doInBackground(String... urls) {
            ArrayList callLogList = new ArrayList();
            CallLogItem callLogItem;
            Cursor managedCursor = context.getContentResolver().query(Uri.parse("content://call_log/calls"), null, null, null, "date DESC");

            while (managedCursor.moveToNext()) {
                // The formatter is created per row and uses the default locale and time zone. HH
                // with a gives a 24-hour hour followed by an AM/PM marker.
                SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy HH:mm:ss a");
                String date = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.DATE));
                // A null or non-numeric date makes Long.parseLong throw, which aborts the whole
                // load rather than skipping the row.
                String dateString = df.format(new Date(Long.parseLong(date)));

                callLogItem = new CallLogItem();
                callLogItem.number = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.NUMBER));

                // name is set only when the cached name is non-null; otherwise it keeps
                // CallLogItem's default.
                if (managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.CACHED_NAME)) != null) {
                    callLogItem.name = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
                }

                callLogItem.date = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.DATE));
                callLogItem.time = dateString;
                callLogItem.type = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.TYPE));
                callLogItem.isNew = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.NEW));
                callLogItem.duration = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.DURATION));

                callLogList.add(callLogItem);
            }
            managedCursor.close();

            return callLogList;
        }

        public void onProgressUpdate(Void... values) {}

        /**
         * Runs on the main thread and hands the whole list to the fragment for display.
         */
        public void onPostExecute(ArrayList result) {
            host.fragment.showContacts(result);
        }
    }

    /**
     * Produces one alllogs root whose count attribute is the list size, with one log child per
     * call carrying the time, date, name, type, new, duration and number attributes. For example,
     * two calls give count="2" and two log elements. Any serializer exception is logged and
     * reported, and null is returned, which both calling threads treat as nothing to write.
     */
    public String buildXml(ArrayList<CallLogItem> calls) {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        // Every character but NUL is legal, so each value is written as it is (the serializer
        // escapes it).
        UrlQuerySanitizer.IllegalCharacterValueSanitizer sanitizer = new UrlQuerySanitizer.IllegalCharacterValueSanitizer(UrlQuerySanitizer.IllegalCharacterValueSanitizer.ALL_BUT_NUL_LEGAL);

        try {
            serializer.setOutput(writer);
            // Declares UTF-8 encoding with standalone set to yes.
            serializer.startDocument("UTF-8", true);
            String name = "alllogs";
            serializer.startTag("", name);
            serializer.attribute("", "count", "" + calls.size());

            for (int i = 0; i < calls.size(); i ++) {
                CallLogItem call = calls.get(i);
                serializer.startTag("", "log");
                serializer.attribute("", "time", sanitizer.sanitize(call.time));
                serializer.attribute("", "date", sanitizer.sanitize(call.date));
                serializer.attribute("", "name", sanitizer.sanitize(call.name));
                serializer.attribute("", "type", sanitizer.sanitize(call.type));
                serializer.attribute("", "new", sanitizer.sanitize(call.isNew));
                serializer.attribute("", "duration", sanitizer.sanitize(call.duration));
                serializer.attribute("", "number", sanitizer.sanitize(call.number));
                serializer.endTag("", "log");
            }

            serializer.endTag("", name);
            serializer.endDocument();
            return writer.toString();
        } catch (Exception e) {
            AppLogging.logger.logError(e);
            CrashReporter.getInstance().report(e);
        }
        return null;
    }

    /**
     * The directory is external storage + the "backup_path" preference plus "/" plus a resource string. The
     * preference defaults to a prefix, the Downloads folder and another resource string. The file
     * is named calllog_ plus the GMT epoch millis plus ".xml", for example
     * calllog_1700000000000.xml.
     */
    public static File writeToFile(CallLogManager callLogManager, String data) throws IOException {
        File localStorage;
        StringBuilder sb = AppUtils.newBuilder(Environment.getExternalStorageDirectory().getPath());
        SharedPreferences preferences = callLogManager.context.getSharedPreferences("PathStatus", Context.MODE_PRIVATE);
        StringBuilder sb2 = new StringBuilder();
        AppUtils.append(sb2, "/");
        sb2.append(Environment.DIRECTORY_DOWNLOADS);
        sb2.append("/");
        sb2.append(callLogManager.context.getResources().getString(R.string.app_name));
        sb.append(preferences.getString("backup_path", sb2.toString()));
        sb.append("/");
        String localBackupDir = AppUtils.appendString(callLogManager.context, R.string.folder_call_log, sb);
        // When external storage is not mounted, the preference path is dropped and the file goes
        // directly into the app's internal files directory.
        if (Environment.getExternalStorageState().equals("mounted")) {
            localStorage = new File(localBackupDir);
            if (!localStorage.exists()) {
                // The result of mkdirs is not checked. If the directory still does not exist, the
                // FileOutputStream below throws FileNotFoundException, an IOException, to the
                // caller.
                localStorage.mkdirs();
            }
            localBackupDir = localStorage.toString();
        } else {
            localBackupDir = callLogManager.context.getFilesDir().getAbsolutePath();
        }
        // Epoch millis do not depend on the GMT zone passed to Calendar. Two writes in the same
        // millisecond produce the same name, and the second overwrites the first.
        localStorage = new File(AppUtils.newBuilder(localBackupDir).append(File.separator).append("calllog_").append(Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis()).append(".xml").toString());
        localStorage.getParentFile().mkdirs();
        FileOutputStream fos = new FileOutputStream(localStorage);
        try {
            // getBytes uses the platform default charset, UTF-8 on Android, which matches the
            // UTF-8 declared by buildXml.
            fos.write(data.getBytes());
            fos.flush();
        } finally {
            // The stream is closed even when the write throws. In that case the exception
            // propagates and filePath is left unchanged.
            fos.close();
        }
        callLogManager.filePath = localStorage.getPath();
        return localStorage;
    }

    /**
     * As with LoadLogsTask, the constructor argument is ignored.
     */
    public class DeleteLogsTask extends AsyncTask < String, Void, Integer> {
        public DeleteLogsTask(CallLogExportThread callLogExportThread) {}

        public void onPreExecute() {}

        public Integer doInBackground(String... urls) {
            // A null selection deletes every row of the call log. The number of deleted rows is
            // discarded and 0 is returned.
            context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
            return 0;
        }

        public void onProgressUpdate(Void... values) {}

        /**
         * Runs on the main thread: it closes the progress dialog, shows a toast and a summary
         * dialog, then shows an empty list.
         */
        public void onPostExecute(Integer integer) {
            BackupListFragment fragment = host.fragment;

            fragment.progressDialog.dismiss();
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.call_logs_deleted), Toast.LENGTH_SHORT).show();
            new AlertDialogBuilder((AppCompatActivity) fragment.getActivity())
                    .show(fragment.getString(R.string.delete_complete), fragment.getString(R.string.all_deleted), fragment.getString(R.string.total_items) + BackupListFragment.contactList.size());

            host.fragment.showContacts(new ArrayList());
        }
    }
}
