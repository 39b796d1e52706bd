/*
 * Shows the settings screen, where each option row gets its own click listener. The backup-path
 * row displays the path stored in the PathStatus preferences, which the main screen also writes.
 * onCreate reads the stored path, or the same default the main screen uses, and passes it through
 * setBackupPath so the label and the preferences agree. Leaving through back or the home button
 * reports the close to Analytics before finishing. onResume refreshes the views that depend on
 * premium status.
 */
package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import kb.SettingsHelper;

import wa.BackListener;
import wa.ClearListener;
import wa.RemoveAdsListener;
import wa.ThemeListener;
import wa.MoreAppsListener;
import wa.PrivacyListener;
import wa.LanguageListener;
import wa.RatingListener;
import wa.NoOpListener;

import analytics.Analytics;

public class BR_SettingActivity extends AppCompatActivity {
    public ConstraintLayout clearOption;
    public ConstraintLayout pathOption;
    public SettingsHelper settingsHelper;
    public TextView pathText;
    public static final int defaultValue = 0;
    /**
     * Marks the path as set, stores it and shows it in pathText. pathText must be assigned before
     * this is called, as onCreate does.
     */
    public void setBackupPath(String path){
        SharedPreferences.Editor pathEditor = getSharedPreferences("PathStatus", MODE_PRIVATE).edit();
        pathEditor.putBoolean("path_set",true);
        pathEditor.putString("backup_path",path);
        pathEditor.apply();
        pathEditor.commit();
        pathText.setText(path);
    }

    @Override
    public void onBackPressed() {
        Analytics.handleScreenClose(BR_SettingActivity.this);
        finish();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        clearOption=findViewById(R.id.clearOption);
        pathOption=findViewById(R.id.pathOption);

        pathText=findViewById(R.id.backup_path);

        settingsHelper = new SettingsHelper(BR_SettingActivity.this, BR_SettingActivity.this);

        final SharedPreferences sharedPreferences = getSharedPreferences("PathStatus", MODE_PRIVATE);
        // This fallback is the same default initBackupPath writes on the main screen.
        String backupPath = sharedPreferences.getString("backup_path","/"+Environment.DIRECTORY_DOWNLOADS + "/" + getResources().getString(R.string.app_name));
        setBackupPath(backupPath);

        // The clear listener gets the same PathStatus preferences instance that was just read.
        clearOption.setOnClickListener(new ClearListener(this, sharedPreferences));
        pathOption.setOnClickListener(NoOpListener.INSTANCE);
        findViewById(R.id.backBtn).setOnClickListener(new BackListener(this));
        ConstraintLayout removeAdsOption = findViewById(R.id.removeAdsOption);
        ConstraintLayout themeOption = findViewById(R.id.themeOption);
        ConstraintLayout privacyOption = findViewById(R.id.privacyOption);
        ConstraintLayout moreAppOption = findViewById(R.id.moreAppOption);
        ConstraintLayout languageOption = findViewById(R.id.languageOption);
        ConstraintLayout ratingsOption = findViewById(R.id.ratings_option);

        removeAdsOption.setOnClickListener(new RemoveAdsListener(this));
        themeOption.setOnClickListener(new ThemeListener(this));
        moreAppOption.setOnClickListener(new MoreAppsListener(this));
        privacyOption.setOnClickListener(new PrivacyListener(this));
        languageOption.setOnClickListener(new LanguageListener(this));
        ratingsOption.setOnClickListener(new RatingListener(this));

        Analytics.handleScreenOpen(BR_SettingActivity.this);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The close is reported before finishing, just as in onBackPressed.
                Analytics.handleScreenClose(BR_SettingActivity.this);

                finish();
                // Unlike back, the home button finishes and also launches a new main activity.
                startActivity(new Intent(this,BR_MainActivity.class));
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        ConstraintLayout removeAds = findViewById(R.id.removeAdsOption);
        // Premium users don't see the remove-ads row.
        removeAds.setVisibility(Analytics.isPremium()? View.GONE: View.VISIBLE);
        TextView textView = findViewById(R.id.compantText1);
        // compantText1 may be absent from this layout, hence the null check.
        if(textView != null){
            // Premium users see consent_personalized_ads_YES; everyone else sees yes_req_text.
            textView.setText(getString(Analytics.isPremium() ? R.string.consent_personalized_ads_YES : R.string.yes_req_text));
        }
    }
}
