/*
 * Hosts a BrowseDetailFragment chosen from the launching intent's extras. When the tab-title key
 * is present, it builds a tabbed instance from the title, path types, tab titles and tab suffixes;
 * otherwise it builds a plain instance from the title and path types. The EXTRA_ constants are the
 * keys read from the intent.
 */
package com.file.organize.uinew;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.file.organize.R;

import unnamed.BrowseDetailFragment;
import unnamed.StringDecoder;

public class BrowseDetailsActivity extends AppCompatActivity {
    public static final String EXTRA_TITLE =  StringDecoder.decode("");
    public static final String EXTRA_PATH_TYPES =  StringDecoder.decode("");
    public static final String EXTRA_TAB_TITLES =  StringDecoder.decode("");
    public static final String EXTRA_TAB_SUFFIXES =  StringDecoder.decode("");
    public static final String EXTRA_EXTRA =  StringDecoder.decode("");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_details);
        // This argument-less fragment is used only when getIntent returns null.
        BrowseDetailFragment browseDetailFragment = new BrowseDetailFragment();
        if (getIntent() != null) {
            String title = getIntent().getStringExtra(EXTRA_TITLE);
            String[] pathTypes = getIntent().getStringArrayExtra(EXTRA_PATH_TYPES);
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(EXTRA_TAB_TITLES)) {
                String[] tabTitles = getIntent().getStringArrayExtra(EXTRA_TAB_TITLES);
                String[] tabSuffixes = getIntent().getStringArrayExtra(EXTRA_TAB_SUFFIXES);
                browseDetailFragment = BrowseDetailFragment.newTabbedInstance(title, pathTypes, tabTitles, tabSuffixes);
            } else {
                browseDetailFragment = BrowseDetailFragment.newInstance(title, pathTypes, true);
            }
        }
        // Replace, not add, so only one fragment sits in the container when onCreate runs again
        // after the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, browseDetailFragment, BrowseDetailFragment.TAG).commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it; the fragment already shown is not
        // rebuilt here.
        setIntent(intent);
    }
}
