/*
 * Shows one app's details by hosting AppDetailFragment and offers an uninstall through a floating
 * action button. It reads the package name and title from the launching Intent and uses the title
 * for the toolbar, or a default string when there is none. On first creation it passes those
 * values, plus further Intent extras, to the fragment as arguments.
 */
package com.jaldevex.file.app.appmanager;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaldevex.file.app.base.ToolBarActivity;
import com.jaldevex.sweep.master.app.file.R;

import unnamed.StringDecoder;
import unnamed.UninstallHelper;

public class AppManagerDetailActivity extends ToolBarActivity {
    /**
     * Either may stay null when the Intent lacks that extra; a null title falls back to the
     * default toolbar title.
     */
    String packageName, title;

    @BindView(R.id.l7)
    Toolbar mToolbar;
    @BindView(R.id.oi)
    FloatingActionButton fab;



    private void readIntentExtras() {
        if (getIntent().hasExtra(StringDecoder.decode(""))) {
            packageName = getIntent().getStringExtra(StringDecoder.decode(""));
        }
        if (getIntent().hasExtra(StringDecoder.decode(""))) {
            title = getIntent().getStringExtra(StringDecoder.decode(""));
        }
    }

    private void initViews() {
        ButterKnife.bind(this);
        if (title != null) {
            initToolbar(mToolbar, title);
        } else {
            initToolbar(mToolbar, getString(R.string.ce));
        }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uninstalls the package read from the Intent; if that extra was absent,
                // packageName is null here.
                UninstallHelper.uninstall(AppManagerDetailActivity.this, packageName);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a2);
        readIntentExtras();
        initViews();
        Fragment fragment;
        // Runs only on first creation: after a configuration change the FragmentManager restores
        // the existing fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString(StringDecoder.decode(""), title);
            args.putString(StringDecoder.decode(""), packageName);
            args.putString(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
            args.putString(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
            // This extra is copied only when present, so the fragment sees the key only when the
            // Intent carried it.
            if (getIntent().hasExtra(StringDecoder.decode("")))
                args.putString(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
            fragment = new AppDetailFragment();
            fragment.setArguments(args);

            getSupportFragmentManager().beginTransaction().add(R.id.u4, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
