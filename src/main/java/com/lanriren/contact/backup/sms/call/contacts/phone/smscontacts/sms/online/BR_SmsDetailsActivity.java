/*
 * Lists the cached messages for the single address passed in the launching intent's "address"
 * extra. onCreate scans BackupFragment.cachedSms and copies each message whose address matches
 * into a new SmsMessage. It then reverses the collected list and hands it to a
 * CheckableExpandableAdapter in a vertical RecyclerView.
 */
package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online;

import model.SmsMessage;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.restore.sms.BackupFragment;

import app.ui.list.CheckableExpandableAdapter;

public class BR_SmsDetailsActivity extends AppCompatActivity {


    public Intent intent;
    /**
     * Holds only this activity's copies, filled once in onCreate.
     */
    public ArrayList<SmsMessage> list = new ArrayList<>();
    public RecyclerView recyclerView;
    public String address;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_sms);

        intent = getIntent();
        recyclerView = this.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

         // The address must be read before the scan because it is the filter key.
         address = intent.getStringExtra("address");

        // Copy the cached messages of this address into the list
        for(int i=0;i<BackupFragment.cachedSms.size();i++){

            // Uses an exact, case-sensitive string match.
            if(BackupFragment.cachedSms.get(i).address.equals(address)){

                // Copying field by field gives the adapter its own objects rather than the cached
                // instances.
                SmsMessage smsMessage=new SmsMessage();
                smsMessage.date = BackupFragment.cachedSms.get(i).date;
                smsMessage.body = BackupFragment.cachedSms.get(i).body;
                smsMessage.name = BackupFragment.cachedSms.get(i).name;
                smsMessage.address = BackupFragment.cachedSms.get(i).address;
                smsMessage.threadId = BackupFragment.cachedSms.get(i).threadId;
                smsMessage.type = BackupFragment.cachedSms.get(i).type;
                smsMessage.read = BackupFragment.cachedSms.get(i).read;
                smsMessage.id = BackupFragment.cachedSms.get(i).id;
                list.add(smsMessage);

            }
        }
           // Reverses the cache order: matches cached as A, B, C are displayed as C, B, A.
           Collections.reverse(list);
       recyclerView.setAdapter(new CheckableExpandableAdapter(this, list));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button just finishes, returning to whatever screen launched this one.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
