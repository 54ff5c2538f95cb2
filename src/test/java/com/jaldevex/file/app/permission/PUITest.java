package com.jaldevex.file.app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The runtime-permission trampoline: it asks for what is missing and reports what was granted and what was denied. */
@RunWith(RobolectricTestRunner.class)
public class PUITest {
    private static final String CAMERA = Manifest.permission.CAMERA;

    private final List<List<String>> reported = new ArrayList<>();

    /** The screen asks; the trampoline opens, the user answers, the trampoline reports and closes. */
    private void ask(PUI.PermissionResultListener listener, boolean allow) {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PUI.requestPermissions(screen, List.of(CAMERA), listener);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PUI.class.getName(), intent.getComponent().getClassName());

        PUI trampoline = Robolectric.buildActivity(PUI.class, intent).setup().get();
        assertEquals(CAMERA, shadowOf(trampoline).getLastRequestedPermission().requestedPermissions[0]);
        if (allow) {
            shadowOf(app).grantPermissions(CAMERA);
        }
        trampoline.onRequestPermissionsResult(291, new String[]{CAMERA},
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        assertTrue(trampoline.isFinishing());
    }

    @Test
    public void grantedPermissionIsReported() {
        ask((granted, denied, flag) -> {
            reported.add(granted);
            reported.add(denied);
        }, true);
        assertEquals(List.of(List.of(CAMERA), List.of()), reported);
        assertTrue(PUI.hasPermission(RuntimeEnvironment.getApplication(), CAMERA));
    }

    @Test
    public void permissionHeldAlreadyIsReportedGrantedWithoutAsking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PUI.requestPermissions(screen, List.of(CAMERA), (granted, denied, flag) -> reported.add(granted));
        assertEquals(List.of(List.of(CAMERA)), reported);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(PUI.getCallback());
    }

    @Test
    public void deniedPermissionReachesTheHelpersListener() {
        ask(new PUI.ResultListener() {
            @Override
            public void onResult(List<String> granted, List<String> denied, boolean flag) {
                reported.add(granted);
                reported.add(denied);
            }
        }, false);
        assertEquals(List.of(List.of(), List.of(CAMERA)), reported);
    }
}
