/*
 * Base for screens that use a Toolbar: initToolbar installs it as the action bar with a title and
 * an up arrow. The home press is routed through onBackPressed rather than BaseActivity's direct
 * finish, so the stopped check and the exit dialog on exempt screens also apply to the up arrow.
 */
package com.jaldevex.file.app.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

public class ToolBarActivity extends BaseActivity {

    private ActionBar actionBar;

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handled here before BaseActivity sees it, so BaseActivity's finish-on-home is never
        // reached from this class.
        if (item.getItemId() == android.R.id.home) {
            if (!isFinishing() && !stopped) {
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Call after the toolbar exists in the inflated layout; if no action bar results, the title
     * and up arrow are silently skipped.
     */
    protected void initToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
