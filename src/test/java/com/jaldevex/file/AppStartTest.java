package com.jaldevex.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.core.widget.NestedScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its manifest, and its resources resolve by the numbers that the code names. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromManifestAndPinnedIds() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertEquals(app.getApplicationContext(), MyApplication.getContext());
        assertEquals(app.getString(com.jaldevex.sweep.master.app.file.R.string.file_manager), app.getString(2131886440));
        assertTrue(LayoutInflater.from(app).inflate(2131558829, null) instanceof NestedScrollView);
    }
}
