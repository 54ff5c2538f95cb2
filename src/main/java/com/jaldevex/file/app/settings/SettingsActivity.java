/*
 * Shows a settings screen under a toolbar, with four text buttons for feedback, sharing, rating
 * and notification reminders. onCreate builds the toolbar, pads it below the status bar and wires
 * each button to a private click handler, which delegates to a helper that shows a dialog or
 * starts an activity. The share, rate and feedback helpers wrap their work in try/catch, so a
 * failure there leaves the screen unchanged.
 */
package com.jaldevex.file.app.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.jaldevex.file.app.base.BaseActivity;
import com.jaldevex.file.app.notification.NotificationRemindActivity;
import com.jaldevex.file.app.widgets.FeedbackDialog;
import com.jaldevex.file.utils.ATTUtil;
import com.jaldevex.sweep.master.app.file.R;

import unnamed.StatusBarUtils;
import unnamed.StringDecoder;

public class SettingsActivity extends BaseActivity {

    private void shareApp() {
        try {
            Intent shareIntent = new Intent(StringDecoder.decode(""));
            shareIntent.setData(Uri.fromParts(StringDecoder.decode(""), StringDecoder.decode(""), null));
            // The chooser lets the user pick a handling app each time; if no app can handle the
            // intent, startActivity throws and the empty catch swallows it, so the tap has no
            // visible effect.
            Intent chooser = Intent.createChooser(shareIntent, getString(R.string.gk));
            startActivity(chooser);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		setTransparentStatusBar(true);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, true);
        setContentView(R.layout.an);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.settings);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ViewGroup layoutToolbarRoot = findViewById(R.id.a3p);
        // Top padding equals the status bar height, so the toolbar content starts below the status
        // bar instead of under it.
        layoutToolbarRoot.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);

        TextView btnFeedback = findViewById(R.id.a2h);
        TextView btnShare = findViewById(R.id.feedback);
        TextView btnRate = findViewById(R.id.a52);
        TextView btnNotification = findViewById(R.id.a30);
		
        btnFeedback.setOnClickListener(v -> onFeedbackClick(v));
        btnShare.setOnClickListener(v -> onShareClick(v));
        btnRate.setOnClickListener(v -> onRateClick(v));
        btnNotification.setOnClickListener(v -> onNotificationClick(v));

		// The notification button is shown only when the ATTUtil check on the decoded key returns
		// false.
		boolean enabled = ATTUtil.checkAttrType(StringDecoder.decode(""));
		if (enabled) {
			btnNotification.setVisibility(View.GONE);
		} else {
			btnNotification.setVisibility(View.VISIBLE);
		}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar up arrow is handled here, and only while the activity is not already
        // finishing, so finish() is not requested twice; other items go to the base class.
        if (item.getItemId() == android.R.id.home && !isFinishing()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //region Click Event

    private void showFeedbackDialog() {
        try {
            FeedbackDialog dialog = FeedbackDialog.newInstance();
            dialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
        } catch (Exception e) {
        }
    }

    private void openStoreLink() {
        try {
            Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("")));
            startActivity(intent);
       } catch (Exception e) {
        }
    }

    private void onFeedbackClick(View view) {
        showFeedbackDialog();
    }

    private void onShareClick(View view) {
        shareApp();
    }

    private void onRateClick(View view) {
        openStoreLink();
    }

    private void onNotificationClick(View view) {
		Intent intent = new Intent(this, NotificationRemindActivity.class);
		startActivity(intent);
    }

    //endregion

}
