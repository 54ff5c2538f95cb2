package com.jaldevex.file.app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.file.app.security.activity.SecurityResultActivity;
import com.jaldevex.file.app.sp.ResultActivity;
import com.jaldevex.sweep.master.app.file.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The scan (its consent is given: its hidden key is one that every screen sets) goes through the apps and lists
 * the device's risks: developer options on is one, and its fix opens the settings; with them off (or once they are
 * turned off there) no risk is left and the result page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityResultActivityTest {

    private ActivityController<SecurityResultActivity> scan(boolean developerOptions) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                developerOptions ? 1 : 0);
        ActivityController<SecurityResultActivity> controller = Robolectric.buildActivity(
                SecurityResultActivity.class, new Intent(app, SecurityResultActivity.class)).setup();
        Activity activity = controller.get();
        RecyclerView results = activity.findViewById(R.id.security_results);
        for (int i = 0; i < 300 && !activity.isFinishing() && results.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return controller;
    }

    private static View riskRow(RecyclerView results) {
        results.scrollToPosition(results.getAdapter() == null ? 0 : results.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 0; i < results.getChildCount(); i++) {
            if (results.getChildAt(i).findViewById(R.id.risk_title) != null) {
                return results.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void developerOptionsOnIsListedAndTurningThemOffLeavesNoRisk() throws Exception {
        ActivityController<SecurityResultActivity> controller = scan(true);
        SecurityResultActivity activity = controller.get();
        View risk = riskRow(activity.findViewById(R.id.security_results));
        assertEquals(activity.getString(R.string.risk_developer),
                ((TextView) risk.findViewById(R.id.risk_title)).getText().toString());

        risk.findViewById(R.id.risk_fix).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3, settings.requestCode);

        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(ResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void withDeveloperOptionsOffTheScanListsNoRiskAndOpensTheResultPage() throws Exception {
        ActivityController<SecurityResultActivity> controller = scan(false);
        SecurityResultActivity activity = controller.get();
        assertNull(riskRow(activity.findViewById(R.id.security_results)));
        assertEquals(ResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        controller.destroy();
    }
}
