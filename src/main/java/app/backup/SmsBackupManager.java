/*
 * Turns SmsMessage lists into an XML document, writes it to a timestamped file in the SMS backup
 * folder and records that path for BackupCompleteTask. Inner tasks read the inbox for the fragment
 * and delete every SMS once this app holds the default SMS role, requesting the role first and
 * asking to return it afterward; the static defaultSmsPackage links those two requests.
 */
package app.backup;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;
import android.util.Xml;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.xmlpull.v1.XmlSerializer;

import model.SmsMessage;
import crash.CrashReporter;
import app.util.AppUtils;
import host.BackupHost;
import logging.AppLogging;
import app.restore.sms.BackupFragment;
import analytics.Analytics;
import dialog.AlertDialogBuilder;

public class SmsBackupManager {

    public Context context;
    /**
     * Set by writeBackupFile to the last written file's path; stays null until a write succeeds.
     */
    public String lastBackupPath;
    public BackupFragment fragment;
    public BackupHost host;
    /**
     * Package of the default SMS app before this app asked for the role; static, so it survives
     * across manager instances and is read after deletion to request the role back.
     */
    public static String defaultSmsPackage;
    public Handler handler;

    public SmsBackupManager(Context context, BackupFragment fragment, BackupHost host) {
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.host = host;
        this.fragment = fragment;
    }

    /**
     * Writes the XML to a new timestamped file under external storage + the backup path + the SMS
     * folder and returns it. Throws IOException if the file cannot be opened or written.
     */
    public static File writeBackupFile(SmsBackupManager manager, String strXML) throws IOException {

        StringBuilder sb = AppUtils.newBuilder(Environment.getExternalStorageDirectory().getPath());
        StringBuilder defaultPath = new StringBuilder();
        AppUtils.append(defaultPath, "/");
        // With no stored path, the folder is the external root, then /, DIRECTORY_DOWNLOADS, /,
        // the app name, /, and the SMS folder name.
        sb.append(manager.context.getSharedPreferences("PathStatus", Context.MODE_PRIVATE).getString("backup_path",
                defaultPath.append(Environment.DIRECTORY_DOWNLOADS).append("/").append(manager.context.getResources().getString(R.string.app_name)).toString()
                )).append("/");
        String dirPath = null;

        String path = AppUtils.appendString(manager.context, R.string.folder_sms, sb);

        // When external storage is not mounted the file goes into the app's private files
        // directory instead, and the path built above is not used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File backupDir = new File(path);
            if (!backupDir.exists()) backupDir.mkdirs();
            dirPath = backupDir.toString();

        } else {
            dirPath = manager.context.getFilesDir().getAbsolutePath();
        }


        // Named sms_ plus the current epoch milliseconds and .xml, e.g. sms_1700000000000.xml.
        final File file = new File(AppUtils.newBuilder(dirPath).append(File.separator).append("sms_").append(Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis()).append(".xml").toString());
        file.getParentFile().mkdirs();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            // getBytes uses the platform default charset, which on Android is UTF-8, matching the
            // encoding declared in the XML header.
            fileOutputStream.write(strXML.getBytes());
            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
        }


        // Recorded only after a successful write, since any IOException above leaves the method
        // first.
        manager.lastBackupPath = file.getPath();
        return file;

    }

    /**
     * Writes an allsms root whose count is the list size, with one sms element per message. An
     * exception inside the loop is logged and reported and the document is closed with the
     * elements written so far; any other failure returns null.
     */
    public String buildXml(ArrayList<SmsMessage> sms) {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        // Every character but NUL is legal, so each value is kept as it is (the serializer
        // escapes it).
        UrlQuerySanitizer.IllegalCharacterValueSanitizer sanitizer = new UrlQuerySanitizer.IllegalCharacterValueSanitizer(UrlQuerySanitizer.IllegalCharacterValueSanitizer.ALL_BUT_NUL_LEGAL);
        try {
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", true);
            serializer.startTag("", "allsms");
            serializer.attribute("", "count", "" + sms.size());
            try {
                int i = 0;
                while (i < sms.size()) {
                    SmsMessage smsMessage = sms.get(i);
                    serializer.startTag("", "sms");
                    serializer.attribute("", "address", sanitizer.sanitize(smsMessage.address));
                    serializer.attribute("", "time", sanitizer.sanitize(smsMessage.time));
                    serializer.attribute("", "date", sanitizer.sanitize(smsMessage.date));
                    serializer.attribute("", "body", sanitizer.sanitize(smsMessage.body));
                    serializer.attribute("", "read", sanitizer.sanitize(smsMessage.read));
                    serializer.attribute("", "id", sanitizer.sanitize(smsMessage.id));
                    serializer.attribute("", "service_center", sanitizer.sanitize(smsMessage.serviceCenter));
                    serializer.endTag("", "sms");
                    i++;
                }
            } catch (Exception ex) {
                AppLogging.logger.logError(ex);
                CrashReporter.getInstance().report(ex);
            }
            serializer.endTag("", "allsms");
            serializer.endDocument();
            return writer.toString();
        } catch (Exception ex2) {
            AppLogging.logger.logError(ex2);
            CrashReporter.getInstance().report(ex2);
            return null;
        }
    }

    public boolean deleteAllSms() {
        try {
            context.getContentResolver().delete(Uri.parse("content://sms/"), null, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Reads the inbox in the background and hands the list to the fragment's loadOrShowSms on the
     * main thread.
     */
    public class SmsReadTask extends AsyncTask<String, Void, ArrayList<SmsMessage>> {
        public SmsReadTask(SmsExportThread smsExportThread) {
        }


        @Override
        public ArrayList<SmsMessage> doInBackground(String... params) {

            ArrayList<SmsMessage> sms = new ArrayList<>();

            String SMS_URI_INBOX = "content://sms/inbox";

            Uri uri = Uri.parse(SMS_URI_INBOX);
            Cursor cursor = context.getContentResolver().query(uri, null, null,
                    null, null);

            while (cursor.moveToNext()) {
                Date messageDate;

                // The date column holds epoch milliseconds; it is turned into a Date whose
                // toString, in the device's zone, becomes the time field, while date keeps the raw
                // number.
                Long timestamp = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timestamp);
                messageDate = calendar.getTime();


                SmsMessage msg = new SmsMessage();

                msg.address = cursor.getString(cursor.getColumnIndex("address"));
                msg.body = cursor.getString(cursor.getColumnIndex("body"));
                msg.read = cursor.getString(cursor.getColumnIndexOrThrow("read"));
                msg.date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                msg.id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                msg.time = messageDate.toString();
                sms.add(msg);
            }
            cursor.close();

            return sms;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }

        @Override
        public void onPostExecute(ArrayList<SmsMessage> result) {
            host.fragment.loadOrShowSms(result);
        }
    }


    /**
     * Checks in the background whether this app is the default SMS app and deletes all SMS if so;
     * onPostExecute then requests the role, finishes the deletion in the UI and asks to restore
     * the previous default, or reports a failed deletion.
     */
    public class DefaultSmsRoleTask extends AsyncTask<String, Void, Integer> {
        public String packageName;

        public DefaultSmsRoleTask(SmsExportThread smsExportThread) {
        }


        // 0: app is not the default SMS app, 1: messages deleted, 2: deletion failed
        @Override
        public Integer doInBackground(String... params) {
            Integer result = 0;

            packageName = context.getPackageName();
            // No default SMS app (null) counts as another app being the default.
            if (!packageName.equals(Telephony.Sms.getDefaultSmsPackage(context))) {
                result = 0;
            }else{
               if(deleteAllSms())
                result = 1;
               else
                   result = 2;
            }


            return result;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }

        @Override
        public void onPostExecute(Integer result) {
            if(result==0) {
                // From Android Q the role is requested through RoleManager; earlier versions use
                // the ACTION_CHANGE_DEFAULT intent with this package. Both use request code 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    RoleManager roleManager = context.getSystemService(RoleManager.class);
                    if (roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
                        // When the role is unavailable or already held, no request is made and
                        // result 0 ends with no action.
                        if (!roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
                            // Stored as below, so that the previous default is given back after
                            // deletion.
                            defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
                            Analytics.onExternalLaunch();
                            fragment.startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS), 1);
                        }
                    }
                } else {

                    defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
                    Intent changeDefault = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
                    changeDefault.putExtra("package", packageName);
                    Analytics.onExternalLaunch();
                    fragment.startActivityForResult(changeDefault, 1);
                }
            }

            // The total shown is the size of BackupFragment.cachedSms at this point; the list is
            // then emptied through loadOrShowSms and the search item hidden.
            if(result==1) {
        
                BackupFragment frag = host.fragment;
                frag.progressDialog.dismiss();
                frag.showProgress();
                Toast.makeText(frag.getActivity(), frag.getString(R.string.sms_deleted), Toast.LENGTH_SHORT).show();
                new AlertDialogBuilder(
                        (AppCompatActivity) frag.getActivity()).show(
                        frag.getString(R.string.delete_complete),
                        frag.getString(R.string.all_deleted),
                        frag.getString(R.string.total_items) + BackupFragment.cachedSms.size());

                frag.loadOrShowSms(new ArrayList<SmsMessage>());
                frag.searchItem.setVisible(false);
                frag.emptyView.setVisibility(View.VISIBLE);

                // Asks to hand the default role back to the package stored in defaultSmsPackage,
                // with request code 11, which differs from the code 1 used when asking for the
                // role.
                Intent changeDefault = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
                changeDefault.putExtra("package", defaultSmsPackage);
                Analytics.onExternalLaunch();
                fragment.startActivityForResult(changeDefault, 11);

            }else if(result==2){
                BackupFragment frag = host.fragment;
                frag.onBackupSuccess();
            }
        }
    }

}
