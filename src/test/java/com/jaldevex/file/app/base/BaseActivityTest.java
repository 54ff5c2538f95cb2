package com.jaldevex.file.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** setTranslucent, a name Activity has too, reaches the base helper when the screens call it before onCreate. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class TranslucentScreen extends ToolBarActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTranslucent(true);
            super.onCreate(savedInstanceState);
        }
    }

    public static class PlainScreen extends ToolBarActivity {
    }

    @Test
    public void setTranslucentBeforeCreateDrawsBehindATransparentStatusBar() {
        TranslucentScreen translucent = Robolectric.buildActivity(TranslucentScreen.class).create().get();
        assertEquals(Color.TRANSPARENT, translucent.getWindow().getStatusBarColor());
        PlainScreen plain = Robolectric.buildActivity(PlainScreen.class).create().get();
        assertNotEquals(Color.TRANSPARENT, plain.getWindow().getStatusBarColor());
    }
}
