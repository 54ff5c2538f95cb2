package com.jaldevex.file.push.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import unnamed.Analytics;
import unnamed.PushNotifier;

/**
 * A push's tap target, over the app that the push opens: reports the tap, clears the push and goes, so the app shows.
 */
public class OSCleanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationManagerCompat.from(this).cancel(getIntent().getIntExtra(PushNotifier.EXTRA_NOTIFICATION_ID, 0));
        Analytics.logEvent(this, "push_click_" + getIntent().getIntExtra(PushNotifier.EXTRA_TYPE, 0),
                getIntent().getStringExtra(PushNotifier.EXTRA_PAYLOAD));
        finish();
    }
}
