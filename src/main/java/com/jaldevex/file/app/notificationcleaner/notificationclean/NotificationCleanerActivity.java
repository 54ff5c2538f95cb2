/*
 * A screen listing notifications classed as junk, with rows that can be swiped away and a
 * clean-all button. It is the view side of a presenter pair: swipes and button taps go to
 * NotificationCleanPresenter, which calls back through the NotificationCleanView methods to fill
 * or shrink the adapter, show or hide the button, or open the notification guide. onCreate creates
 * the presenter before building the views. Each onResume calls presenter.onStart. The options menu
 * opens the settings screen.
 */
package com.jaldevex.file.app.notificationcleaner.notificationclean;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldevex.file.app.base.ToolBarActivity;
import com.jaldevex.file.app.notificationcleaner.notificationcleansetting.NotificationCleanSettingActivity;
import com.jaldevex.file.app.permissionguide.NotificationGuideActivity;
import com.jaldevex.file.data.db.notificationcleaner.NotificationInfo;
import com.jaldevex.sweep.master.app.file.R;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.NotificationCleanPresenter;
import unnamed.NotificationCleanPresenterImpl;
import unnamed.NotificationCleanView;
import unnamed.ReportUtils;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;

public class NotificationCleanerActivity extends ToolBarActivity implements NotificationCleanView {

    /**
     * These three fields stay null until ButterKnife.bind runs in initViews.
     */
    @BindView(com.tradplus.ads.adcolony.R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.j2)
    TextView mCleanBtn;

    @BindView(com.tradplus.ads.facebook.R.id.toolbar)
    Toolbar mToolbar;

    private NotificationCleanPresenter presenter;
    private NotificationJunkAdapter adapter;

    private void initPresenter() {
        presenter = new NotificationCleanPresenterImpl(this);
        // The same activity is both the constructor argument and the attached view.
        presenter.attachView(this);
    }

    private void initViews() {
        // setContentView must come before ButterKnife.bind, because binding looks up ids in the
        // inflated layout.
        setContentView(R.layout.ag);
        ButterKnife.bind(this);
        initToolbar(mToolbar, getString(R.string.mi));
        ViewGroup toolbarContainer = findViewById(R.id.a3p);
        // Pads the toolbar container down by the status-bar height, since onCreate requests a
        // transparent status bar that the toolbar would otherwise sit under.
        toolbarContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new NotificationJunkAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // Sets 10 pixels above and below every row, so neighbouring rows end up 20 pixels apart.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 10;
                outRect.bottom = 10;
            }
        });

        // Attaching this helper is what makes rows swipeable; SwipeCallback decides which
        // directions are allowed.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeCallback());
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void setCleanButtonVisible(boolean enabled) {
        if (enabled) {
            mCleanBtn.setVisibility(View.VISIBLE);
        } else {
            mCleanBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNotificationGuide() {
        Intent intent = new Intent(this, NotificationGuideActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTransparentStatusBar(true);
        super.onCreate(savedInstanceState);
        initPresenter();
        initViews();
        ReportUtils.report(StringDecoder.decode(""));
    }

    class SwipeCallback extends ItemTouchHelper.Callback {

        public SwipeCallback() {}

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // No drag flags, so rows cannot be reordered. Swipes in both horizontal directions
            // count as dismissal.
            return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false refuses any move, matching the absent drag flags.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // Only the adapter position is reported; this callback changes no adapter data itself.
            int position = viewHolder.getAdapterPosition();
            presenter.onItemSwiped(position);
        }
    }

    @OnClick(R.id.j2)
    public void onCleanBtnClick(View view) {
        presenter.cleanAll();
    }

    @Override
    public void showNotifications(List<NotificationInfo> junkNotifications) {
        adapter.setNotifications(junkNotifications);
    }

    @Override
    public NotificationInfo getNotification(int position) {
        return adapter.getItem(position);
    }

    @Override
    public void removeNotification(NotificationInfo notificationInfo) {
        adapter.removeNotification(notificationInfo);
    }

    @Override
    protected void onResume() {
        // The presenter's onStart runs on every resume, before super.onResume, so returning from
        // the settings or guide screen starts it again.
        presenter.onStart();
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.d, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow acts as back unless the activity is already finishing or destroyed.
        if (id == android.R.id.home) {
            if (!ActivityUtils.isFinishingOrDestroyed(this)) {
                onBackPressed();
                return true;
            }
        }
        // The settings item starts NotificationCleanSettingActivity, then falls through so the
        // superclass result is returned.
        if (id == R.id.bm) {
            if (!ActivityUtils.isFinishingOrDestroyed(this)) {
                Intent intent = new Intent(this, NotificationCleanSettingActivity.class);
                startActivity(intent);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
