package com.jaldevex.file.app.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.arrange.go.activity.JMOptimizeActivity;
import com.jaldevex.file.app.main.MainActivity;
import com.jaldevex.sweep.master.app.file.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StringDecoder;

/** The page after a clean, opened as the cleaning screens open it, and the recommendation card: each action starts the next feature. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private ResultActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class);
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void recommendedActionStartsTheNextFeature() {
        ResultActivity activity = open();
        assertEquals(activity.getString(R.string.j_), ((Toolbar) activity.findViewById(R.id.result_toolbar)).getTitle());
        assertEquals(activity.getString(R.string.dv), ((TextView) activity.findViewById(R.id.result_desc)).getText().toString());
        assertEquals(activity.getString(R.string.kb), ((TextView) activity.findViewById(R.id.result_action_text)).getText().toString());

        activity.findViewById(R.id.result_action).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JMOptimizeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recommendationCardOpensHomeWithItsFunction() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FunctionRecommendActivity.class).putExtra("", "");
        FunctionRecommendActivity activity = Robolectric.buildActivity(FunctionRecommendActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.dv), ((TextView) activity.findViewById(R.id.recommend_title)).getText().toString());

        activity.findViewById(R.id.recommend_action).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra(""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesThePage() {
        ResultActivity activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
