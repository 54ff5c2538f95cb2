/*
 * Shows one photo full screen from a file path passed in the intent. Glide loads the file into a
 * ZoomableImageView that is created in code and added to the layout container. Tapping the photo
 * flips toolbarHidden to hide or show the toolbar, and the home button finishes the activity. With
 * no extra or an empty path, the view is added with no image.
 */
package com.jaldevex.file.app.dupicatephoto;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.jaldevex.file.app.base.ToolBarActivity;
import com.jaldevex.sweep.master.app.file.R;

import java.io.File;

import unnamed.StringDecoder;
import unnamed.StatusBarUtils;
import unnamed.ZoomableImageView;

public class TCSimilarPhotoDetailActivity extends ToolBarActivity {
    /**
     * Intent key under which callers pass the photo's file path.
     */
    public static final String EXTRA_PATH = StringDecoder.decode("");
    private Toolbar toolbar;
    /**
     * Starts false, so the first tap hides the toolbar.
     */
    private boolean toolbarHidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTransparentStatusBar(true);
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.i_);
        initViews();
    }

    private void initViews() {
        toolbar = findViewById(R.id.a3w);
        ((ViewGroup) findViewById(R.id.a3p)).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        initToolbar(toolbar, getString(R.string.q3));
        loadPhoto();
    }

    // Tapping the photo toggles the toolbar
    private void onPhotoTap(ImageView view, float x, float y) {
        toolbarHidden = !toolbarHidden;
        if (toolbarHidden) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    private void loadPhoto() {
        RelativeLayout container = findViewById(R.id.abk);
        // getStringExtra returns null when the extra is absent; TextUtils.isEmpty treats null and
        // empty alike, so both cases skip the load.
        String path = "";
        if (getIntent() != null) {
            path = getIntent().getStringExtra(EXTRA_PATH);
        }
        ZoomableImageView imageView = new ZoomableImageView(this);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            // High priority and no fade animation, so the image appears as soon as it is decoded.
            RequestBuilder<Drawable> request = Glide.with(this).load(file).priority(Priority.HIGH).dontAnimate();
            request.into(imageView);
        }
        imageView.setOnPhotoTapListener((view, x, y) -> onPhotoTap(view, x, y));
        container.addView(imageView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and just closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
