/*
 * Shows the details of one installed app: its name, version, size, date, package name and icon.
 * onCreate calls loadArguments, which copies the argument Bundle into fields and resolves the icon
 * through the package manager, falling back to a bundled drawable. onCreateView then inflates the
 * layout, binds the views with ButterKnife and writes those fields into them. Android always calls
 * onCreate before onCreateView, so every field is set before initViews reads it.
 */
package com.jaldevex.file.app.appmanager;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldevex.sweep.master.app.file.R;

import unnamed.BaseFragment;
import unnamed.Logger;
import unnamed.StringDecoder;

public class AppDetailFragment extends BaseFragment {
    public static final String LOG_TAG = StringDecoder.decode("");

    /**
     * Bundle keys for this fragment's arguments; AppManagerDetailActivity fills a Bundle with its
     * Intent extras before adding the fragment.
     */
    public static final String KEY_APP_NAME = StringDecoder.decode("");
    public static final String KEY_VERSION = StringDecoder.decode("");
    public static final String KEY_PACKAGE_NAME = StringDecoder.decode("");
    public static final String KEY_DATE = StringDecoder.decode("");
    public static final String KEY_SIZE = StringDecoder.decode("");
    public static final String KEY_EXTRA = StringDecoder.decode("");


    /**
     * Set by loadArguments; version stays null when its key is absent, and initViews uses that
     * null to hide the version row.
     */
    String appName, version, packageName, date, size;


    @BindView(R.id.ew)
    ImageView iconImage;
    @BindView(R.id.ez)
    TextView appNameView;
    @BindView(R.id.f8)
    TextView versionView;
    @BindView(R.id.f6)
    TextView sizeView;
    @BindView(R.id.f3)
    TextView packageView;
    @BindView(R.id.ev)
    TextView dateView;

    @BindView(R.id.ab3)
    LinearLayout versionContainer;

    Drawable icon;

    /**
     * Precondition: setArguments must have been called before onCreate, since every read here goes
     * through getArguments().
     */
    private void loadArguments() {
        if (getArguments().containsKey(KEY_VERSION)) {
            version = getArguments().getString(KEY_VERSION);
        }
        appName = getArguments().getString(KEY_APP_NAME);
        packageName = getArguments().getString(KEY_PACKAGE_NAME);

        // The package manager is only asked when a package key was passed; an unknown package
        // makes loadAppIcon return null, so the next check swaps in the bundled drawable.
        if (getArguments().containsKey(KEY_PACKAGE_NAME)) {
            icon = loadAppIcon(packageName);
        }
        if (icon == null) {
            icon = getResources().getDrawable(R.mipmap.r);
        }

        // A missing size or date stays null, and string concatenation in initViews then shows the
        // text null after its label.
        size = getArguments().getString(KEY_SIZE);
        date = getArguments().getString(KEY_DATE);

        Logger.log(LOG_TAG, StringDecoder.decode("") + appName);

    }

    private void initViews(View rootView) {
        Logger.log(LOG_TAG, StringDecoder.decode(""));
        // Binding must happen before any view field is used; the returned unbinder goes to the
        // base class through setUnbinder.
        setUnbinder(ButterKnife.bind(this, rootView));
        //setup app icon
        iconImage.setImageDrawable(icon);
        //setup app name
        appNameView.setText(appName);
        if (version != null) {
            versionView.setText(version);
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the rows below do not move up.
            versionContainer.setVisibility(View.INVISIBLE);
        }

        // Each text is the label resource directly followed by the raw argument value; no
        // separator is added here, so any spacing must be in the label itself.
        String title = getResources().getString(R.string.ch) + size;
        sizeView.setText(title);

        String dt = getResources().getString(R.string.cf) + date;
        dateView.setText(dt);

        String ptitle = getResources().getString(R.string.cg) + packageName;
        packageView.setText(ptitle);
    }

    /**
     * Returns null when the package is not installed, because NameNotFoundException is swallowed,
     * and lets the caller choose a fallback; flag 0 asks for no extra metadata.
     */
    public Drawable loadAppIcon(String packageName) {
        //get app icon drawable
        ApplicationInfo info = null;
        PackageManager pm = null;
        try {
            pm = getContext().getApplicationContext().getPackageManager();
            info = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Do nothing here
        }
        if (pm != null && info != null) {
            return pm.getApplicationIcon(info);
        } else {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ed, container, false);
        initViews(rootView);
        return rootView;
    }
}
