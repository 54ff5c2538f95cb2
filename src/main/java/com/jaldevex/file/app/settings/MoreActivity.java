/*
 * Shows a MainMenuFragment under a toolbar whose up arrow closes the screen. onCreate sets the
 * layout and action bar, then places the fragment in the container; onNewIntent only swaps in the
 * newer intent.
 */
package com.jaldevex.file.app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.jaldevex.file.app.base.BaseActivity;
import com.jaldevex.sweep.master.app.file.R;

import unnamed.MainMenuFragment;
import unnamed.StringDecoder;

public class MoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.l_);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        MainMenuFragment mainMenuFragment = new MainMenuFragment();
        // replace rather than add leaves at most one fragment in the container, and the tag lets
        // the fragment be found again by tag.
        supportFragmentManager.beginTransaction().replace(R.id.container, mainMenuFragment, StringDecoder.decode("")).commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() would keep returning the intent that first created this
        // activity.
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && !isFinishing()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
