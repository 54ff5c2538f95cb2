package com.jaldevex.file.app.runningapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaldevex.file.app.runningapp.activity.BatteryInfoAct;
import com.jaldevex.file.app.sp.ResultActivity;
import com.jaldevex.sweep.master.app.file.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import unnamed.StringCodec;

/** The battery broadcast that the app's receiver takes in shows on the battery screen; Optimize leads on. */
@RunWith(RobolectricTestRunner.class)
public class BatteryInfoActTest {

    @Test
    public void batteryBroadcastShowsItsFiguresAndOptimizeLeadsToTheResultPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BroadcastReceiver receiver = null;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof BatManager.BatteryChangeReceiver) {
                receiver = wrapper.broadcastReceiver;
            }
        }
        // Its filter's actions and its extras' keys are hidden strings, the same for all: it is handed the broadcast.
        receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(StringCodec.decode(""), BatteryManager.BATTERY_HEALTH_OVERHEAT));

        BatteryInfoAct activity = Robolectric.buildActivity(BatteryInfoAct.class,
                new Intent().setClass(app, BatteryInfoAct.class)).setup().get();
        TextView level = activity.findViewById(R.id.battery_level);
        for (int i = 0; i < 200 && level.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("100", level.getText().toString());
        assertEquals("Overheated", ((TextView) activity.findViewById(R.id.battery_health)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.battery_voltage)).getText().toString());

        activity.findViewById(R.id.battery_optimize).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
