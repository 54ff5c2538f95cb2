package com.jaldevex.file.app.filemanager.activitys;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.file.organize.common.ZFileActivity;
import com.jaldevex.sweep.master.app.file.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BackToHomeEvent;
import unnamed.FileBrowserFragment;

/**
 * The file browser: hosts {@link FileBrowserFragment}. Back first takes the list up a folder; at the top the list
 * answers with a {@link BackToHomeEvent} of false, which closes the screen.
 */
public class BrowseActivity extends ZFileActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_browse_details;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new FileBrowserFragment())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new BackToHomeEvent(true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackToHome(BackToHomeEvent event) {
        if (!event.goBack) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
