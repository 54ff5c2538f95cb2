package com.jaldevex.file.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen that asks for a transparent status bar before onCreate lays its content out behind it. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class TransparentScreen extends ToolBarActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTransparentStatusBar(true);
            super.onCreate(savedInstanceState);
        }
    }

    public static class PlainScreen extends ToolBarActivity {
    }

    @Test
    public void transparentStatusBarBeforeCreateDrawsBehindIt() {
        TransparentScreen transparent = Robolectric.buildActivity(TransparentScreen.class).create().get();
        assertEquals(Color.TRANSPARENT, transparent.getWindow().getStatusBarColor());
        PlainScreen plain = Robolectric.buildActivity(PlainScreen.class).create().get();
        assertNotEquals(Color.TRANSPARENT, plain.getWindow().getStatusBarColor());
    }
}
