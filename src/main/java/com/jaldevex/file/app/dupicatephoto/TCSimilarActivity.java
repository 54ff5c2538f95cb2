/*
 * Runs a similar-photo scan off the main thread, shows the matched groups in a PhotoGroupAdapter
 * list, and lets the user delete the selected photos. SimilarScanTask runs on a ThreadUtils worker
 * and reports back through resultHandler on the main looper: MSG_SCAN_DONE carries the first
 * grouping and MSG_DELETE_DONE carries the regrouped set after deletion. While a task runs,
 * showScanning plays a looping Lottie animation. Its per-frame callback opens ResultActivity only
 * after deletion is done and a 4000 ms delay has passed. selectedSize is the byte total shown on
 * the delete button, set by results, grid taps and the select-all toggle.
 */
package com.jaldevex.file.app.dupicatephoto;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.jaldevex.file.app.base.ToolBarActivity;
import com.jaldevex.file.app.sp.ResultActivity;
import com.jaldevex.sweep.master.app.file.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SizeFormatter;
import unnamed.ActivityUtils;
import unnamed.Analytics;
import unnamed.StringDecoder;
import unnamed.CleanEvent;
import unnamed.Tracker;
import unnamed.ReportUtils;
import unnamed.PhotoMatcher;
import unnamed.StatusBarUtils;
import unnamed.AnalyticsConfig;
import unnamed.ScanResult;
import unnamed.GroupUtils;
import unnamed.Photo;
import unnamed.PhotoGroup;
import unnamed.PhotoQuery;
import unnamed.ViewUtils;
import unnamed.ThreadUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StoragePermissionHelper;
import unnamed.ToastUtils;

public class TCSimilarActivity extends ToolBarActivity {
    private RecyclerView groupList;
    private TextView scanningTitle;
    private LottieAnimationView animationView;
    private RelativeLayout resultLayout;
    private PhotoGroupAdapter adapter;
    private long selectedSize;
    private ViewGroup scanningLayout;
    private SimilarScanTask scanTask;
    private List<PhotoGroup> pendingGroups = new ArrayList<>();
    private List<PhotoGroup> groups = new ArrayList<>();
    /**
     * Maps a group position to the photo positions select-all may mark; it is filled from the
     * ScanResult and read by applySelection.
     */
    private HashMap<Integer, List<Integer>> selectedIndices = new HashMap<>();
    /**
     * Starts true, so the first toggle clears every selection.
     */
    private boolean allSelected = true;
    private ImageView selectAllIcon;
    private ImageView emptyView;
    /**
     * Set when MSG_DELETE_DONE arrives; it is one of the two conditions onAnimationTick waits for.
     */
    private boolean deleteDone;
    /**
     * Keeps ResultActivity from opening more than once per animation run; showScanning clears it.
     */
    private boolean resultOpened;
    /**
     * Set by the 4000 ms timer that startCleaning arms, so the result page never opens sooner than
     * that.
     */
    private boolean delayElapsed;
    /**
     * Set in the permission callback and consumed once by onResume.
     */
    private boolean waitingForPermission;
    private TextView deleteButton;
    private ScanResult scanResult;
    private TextView hintText;
    /**
     * Bound to the main looper, so results sent from the worker thread update views on the UI
     * thread. Messages that arrive after destruction are dropped by the isDestroyed check.
     */
    private Handler resultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            if (TCSimilarActivity.this.isDestroyed()) {
                return;
            }
            switch (message.what) {
                case SimilarScanTask.MSG_SCAN_DONE:
                    // The instanceof check ignores messages that carry no ScanResult.
                    if (message.obj instanceof ScanResult) {
                        TCSimilarActivity.this.scanResult = (ScanResult) message.obj;
                        TCSimilarActivity.this.groups = TCSimilarActivity.this.scanResult.getGroups();
                        TCSimilarActivity.this.selectedIndices = TCSimilarActivity.this.scanResult.getSelectedIndices();
                        // The button starts at the scan's total size rather than zero.
                        TCSimilarActivity.this.selectedSize = TCSimilarActivity.this.scanResult.getTotalSize();
                        TCSimilarActivity.this.showResults(true);
                    }
                    break;
                case SimilarScanTask.MSG_DELETE_DONE:
                    if (message.obj instanceof ScanResult) {
                        TCSimilarActivity.this.deleteDone = true;
                        TCSimilarActivity.this.scanResult = (ScanResult) message.obj;
                        TCSimilarActivity.this.groups = TCSimilarActivity.this.scanResult.getGroups();
                        TCSimilarActivity.this.selectedIndices = TCSimilarActivity.this.scanResult.getSelectedIndices();
                        // After deletion nothing counts as selected, so the button total resets to
                        // 0.
                        TCSimilarActivity.this.selectedSize = 0;
                        // Passing false leaves the scanning layout and animation running, so
                        // onAnimationTick can still hand over to ResultActivity.
                        TCSimilarActivity.this.showResults(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * With nothing selected a toast replaces the dialog; the analytics call below runs in both
     * cases.
     */
    private void confirmDelete() {
        if (selectedSize <= 0) {
            ToastUtils.show(this, StringDecoder.decode(""));
        } else {
            new AlertDialog.Builder(this).setTitle(R.string.fr).setMessage(R.string.rl).setPositiveButton(getString(R.string.fq), (dialog, which) -> startCleaning(dialog, which)).setNegativeButton(getString(com.tapjoy.sdk.R.string.cancel), (dialog, which) -> dismissDialog(dialog, which)).create().show();
        }
        Analytics.track(this, StringDecoder.decode(""));
    }

    private void openResult() {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        // onActivityResult matches request code 12345 to recheck the permission when the result
        // page returns.
        startActivityForResult(intent, 12345);
    }

    /**
     * Rebuilds the list for the current groups, making a new adapter and reattaching listeners on
     * every call. An empty list shows emptyView instead of the results. isPhoto true marks a fresh
     * scan result; that case also hides the scanning layout and turns off back confirmation.
     */
    private void showResults(boolean isPhoto) {
        if (groups.size() <= 0) {
            resultLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (isPhoto) {
                resultLayout.setVisibility(View.VISIBLE);
            }
            emptyView.setVisibility(View.GONE);
            groupList.setVisibility(View.VISIBLE);
        }
        if (isPhoto) {
            scanningLayout.setVisibility(View.GONE);
            setBackConfirmEnabled(false);
        }
        selectAllIcon.setOnClickListener(view -> onSelectAllClick(view));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        groupList.setLayoutManager(linearLayoutManager);
        adapter = new PhotoGroupAdapter(this, groups);
        groupList.setAdapter(adapter);
        deleteButton.setOnClickListener(view -> onDeleteClick(view));
        // A tap in any group adds the reported size to the button total.
        adapter.setSelectionListener(size -> addFoundSize(size));
        deleteButton.setText(StringDecoder.decode("") + SizeFormatter.format(selectedSize));
        if (isPhoto) {
            animationView.clearAnimation();
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void initViews() {
        ((ViewGroup) findViewById(R.id.a3p)).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        Toolbar toolbar = findViewById(com.tradplus.ads.facebook.R.id.toolbar);
        String title = getString(R.string.g3);
        initToolbar(toolbar, title);
        groupList = findViewById(R.id.a2v);
        selectAllIcon = findViewById(R.id.sm);
        deleteButton = findViewById(R.id.hi);
        scanningTitle = findViewById(R.id.kw);
        resultLayout = findViewById(R.id.a3m);
        emptyView = findViewById(R.id.sj);
        scanningLayout = findViewById(R.id.wm);
        animationView = findViewById(R.id.el);
        hintText = findViewById(R.id.ms);
        showScanning(getString(R.string.q_), StringDecoder.decode(""));
        ReportUtils.report(StringDecoder.decode(""));
    }

    /**
     * Starts deletion: shows the scanning screen again, arms the 4000 ms minimum delay, and runs a
     * new task over the current groups.
     */
    private void startCleaning(DialogInterface dialog, int which) {
        showScanning(getString(R.string.q5), StringDecoder.decode(""));
        ThreadUtils.postDelayed(() -> markDelayElapsed(), 4000);
        String mode = StringDecoder.decode("");
        scanTask = new SimilarScanTask(this, resultHandler, mode);
        // The task gets the activity's own groups list, the same one the adapter displays.
        scanTask.setGroups(groups);
        ThreadUtils.execute(scanTask);
    }

    /**
     * Called for each grid tap with the size the adapter reports, then refreshes the button text.
     */
    private void addFoundSize(long size) {
        selectedSize += size;
        deleteButton.setText(StringDecoder.decode("") + SizeFormatter.format(selectedSize));
    }

    /**
     * Runs from a delayed post, so it does nothing if the activity is finishing or destroyed by
     * then.
     */
    private void hideScanning() {
        if (!ActivityUtils.isFinishingOrDestroyed(this)) {
            scanningLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            animationView.cancelAnimation();
        }
    }

    // Opens the result page once the deletion has finished and the minimum delay has passed
    private void onAnimationTick(ValueAnimator animation) {
        // Checked on every frame of the looping animation, so the hand-over happens on the first
        // frame after the later of the two conditions is met.
        if (!resultOpened && deleteDone && delayElapsed) {
            if (!ActivityUtils.isFinishingOrDestroyed(this)) {
                // The flags are reset before openResult so later frames see resultOpened true and
                // skip.
                resetFlags();
                openResult();
                // The scanning layout is hidden one second after the result page is started.
                ThreadUtils.postDelayed(() -> hideScanning(), 1000);
            }
        }
    }

    private void checkStoragePermission() {
        // Asks Tracker for the permission only when it reports the permission missing.
        boolean hasPermission = Tracker.instance.hasPermission(getApplicationContext(), StringDecoder.decode(""));
        if (!hasPermission) {
            String permission = StringDecoder.decode("");
            Tracker.instance.requestPermission(getApplicationContext(), permission);
        }
    }

    private void markDelayElapsed() {
        delayElapsed = true;
    }

    private void resetFlags() {
        resultOpened = true;
        delayElapsed = false;
        deleteDone = false;
    }

    /**
     * Each call clears resultOpened, loads the named Lottie file synchronously on the calling
     * thread, adds an update listener, and swaps the results layout for the scanning layout.
     */
    private void showScanning(String title, String path) {
        ViewUtils.setText(hintText, "");
        resultOpened = false;
        LottieComposition composition = LottieComposition.Factory.fromFileSync(this, path);
        animationView.setComposition(composition);
        // Repeats until cancelAnimation is called in hideScanning.
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.addAnimatorUpdateListener(animation -> onAnimationTick(animation));
        animationView.playAnimation();
        resultLayout.setVisibility(View.GONE);
        scanningLayout.setVisibility(View.VISIBLE);
        scanningTitle.setText(title);
    }

    private void onSelectAllClick(View view) {
        toggleSelectAll();
    }

    private void onDeleteClick(View view) {
        confirmDelete();
    }

    /**
     * Flips allSelected and its icon, then applies the new state to the photos.
     */
    private void toggleSelectAll() {
        if (!allSelected) {
            selectAllIcon.setImageResource(R.drawable.ou);
            allSelected = true;
        } else {
            selectAllIcon.setImageResource(R.drawable.ov);
            allSelected = false;
        }
        applySelection(allSelected);
    }

    /**
     * Selecting marks only the photo positions listed in selectedIndices for each group and sums
     * their sizes; groups with no entry are skipped. Deselecting clears every photo and leaves the
     * total at 0. Example: entry 0 -> [1, 2] with sizes 500 and 300 selects those two photos of
     * the first group and sets the total to 800.
     */
    private void applySelection(boolean select) {
        selectedSize = 0;
        if (select) {
            for (int i = 0; i < groups.size(); i++) {
                List<Integer> selected = selectedIndices.get(i);
                List<Photo> photos = groups.get(i).getPhotos();
                for (int j = 0; j < photos.size(); j++) {
                    Photo photo = photos.get(j);
                    if (selected != null && selected.contains(j)) {
                        photo.setSelected(true);
                        long size = photo.getSize();
                        selectedSize += size;
                    }
                }
            }
        } else {
            for (PhotoGroup group : groups) {
                List<Photo> photos = group.getPhotos();
                for (Photo photo : photos) {
                    photo.setSelected(false);
                }
            }
        }
        deleteButton.setText(StringDecoder.decode("") + SizeFormatter.format(selectedSize));
        // Rebinds every row so each group's count and size texts are recomputed from the new
        // flags.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the result page rechecks the permission.
        if (requestCode == 12345) {
            checkStoragePermission();
        } else if (requestCode == 257) {
            StoragePermissionHelper.cancelPendingCheck();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTransparentStatusBar(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ay);
        // Registered here and unregistered in onDestroy, so a CleanEvent can close this screen for
        // as long as it exists.
        EventBus.getDefault().register(this);
        String eventName = StringDecoder.decode("");
        Analytics.track(this, eventName);
        // Without all-files access no scan starts here. The callback either starts a new instance
        // and flags this one to scan on resume, or finishes the activity.
        boolean hasAccess = StoragePermissionHelper.hasAllFilesAccess(this);
        if (!hasAccess) {
            StoragePermissionHelper.requestAllFilesAccess(this, new StoragePermissionHelper.ResultCallback() {
                @Override
                public void onResult(boolean granted) {
                    super.onResult(granted);
                    if (StoragePermissionHelper.hasAllFilesAccess(TCSimilarActivity.this.getApplicationContext())) {
                        TCSimilarActivity.this.waitingForPermission = true;
                        Intent intent = new Intent(TCSimilarActivity.this, TCSimilarActivity.class);
                        TCSimilarActivity.this.startActivity(intent);
                    } else {
                        TCSimilarActivity.this.finish();
                    }
                }
            });
        } else {
            String mode = StringDecoder.decode("");
            scanTask = new SimilarScanTask(this, resultHandler, mode);
            ThreadUtils.execute(scanTask);
        }
        // The scan may already be running, but its result is handled on the main looper only after
        // onCreate returns, so the views are assigned before showResults uses them.
        initViews();
        checkStoragePermission();
        String value = StringDecoder.decode("");
        String key = StringDecoder.decode("");
        AnalyticsConfig.setIdentity(AnalyticsConfig.defaultAppName, value, key);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending scan or delete results are discarded; a worker that is still running is not
        // stopped.
        if (resultHandler != null) {
            resultHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CleanEvent event) {
        if (!ActivityUtils.isFinishingOrDestroyed(this)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scans once, on the first resume after the permission callback; if access is still
        // missing the activity finishes instead.
        if (waitingForPermission) {
            waitingForPermission = false;
            boolean hasAccess = StoragePermissionHelper.hasAllFilesAccess(this);
            if (!hasAccess) {
                finish();
            } else {
                String mode = StringDecoder.decode("");
                scanTask = new SimilarScanTask(this, resultHandler, mode);
                ThreadUtils.execute(scanTask);
            }
        }
    }

    /**
     * Each instance does one job chosen by mode. The scan branch queries photos, groups the
     * matches and posts MSG_SCAN_DONE. The delete branch removes the paths of the target groups
     * and posts MSG_DELETE_DONE from sendResult. A mode that matches neither does nothing.
     */
    static class SimilarScanTask implements Runnable {
        private Context context;
        private Handler handler;
        private String mode;
        public static final int MSG_DELETE_DONE = 2105956;
        public static final int MSG_SCAN_DONE = 2105955;
        public static final String MODE_SCAN = StringDecoder.decode("");
        public static final String MODE_DELETE = StringDecoder.decode("");
        /**
         * These fields are static, so the count and size from the last delete outlive the task
         * instance.
         */
        public static int duplicateCount = 0;
        public static long readySize = 0L;
        /**
         * Collects, during the scan branch, the groups that hold more than one photo.
         */
        private List<PhotoGroup> foundGroups = new ArrayList<>();
        private List<PhotoGroup> targetGroups = new ArrayList<>();

        public SimilarScanTask(Context context, Handler resultHandler, String mode) {
            WeakReference<Context> contextRef = new WeakReference<>(context);
            this.context = contextRef.get();
            handler = resultHandler;
            this.mode = mode;
        }

        public void setGroups(List<PhotoGroup> groups) {
            targetGroups = groups;
        }

        @Override
        public void run() {
            String mode = this.mode;
            // The hash only narrows the choice and equals confirms it, so a different string that
            // shares a hash cannot select a branch.
            int code = mode.hashCode();
            int index = -1;
            switch (code) {
                case -500974404:
                    if (mode.equals(MODE_DELETE)) {
                        index = 1;
                    }
                    break;
                case 1528668198:
                    if (mode.equals(MODE_SCAN)) {
                        index = 0;
                    }
                    break;
            }
            switch (index) {
                case 0:
                    List<Photo> photos = PhotoQuery.queryPhotos(context);
                    // Photos are matched and wrapped into groups before the filter below drops
                    // single-photo groups.
                    List<PhotoGroup> groups = GroupUtils.toGroups(PhotoMatcher.match(context, photos));
                    ScanResult result = new ScanResult();
                    for (int i = 0; i < groups.size(); i++) {
                        // Only groups holding more than one photo are kept
                        if (groups.get(i).getPhotos().size() > 1) {
                            foundGroups.add(groups.get(i));
                        }
                    }
                    // buildResult receives the empty result and the filtered groups, and its
                    // return value is what gets posted.
                    ScanResult firstResult = GroupUtils.buildResult(result, foundGroups);
                    Message msg = new Message();
                    msg.what = MSG_SCAN_DONE;
                    msg.obj = firstResult;
                    // Sent to the main-looper handler, which reads groups, selectedIndices and
                    // total size from the result.
                    handler.sendMessage(msg);
                    break;
                case 1:
                    List paths = GroupUtils.toPaths(targetGroups);
                    // With no paths the task ends without posting, so deleteDone stays false and
                    // the result page does not open.
                    if (paths.size() == 0) {
                        return;
                    }
                    // Whatever thread runs this callback, handler.sendMessage in sendResult
                    // delivers the result on the main looper.
                    GroupUtils.deleteSelected(paths, context, (deleted, size) -> sendResult(deleted, size));
                    break;
            }
        }

        /**
         * Regroups the target groups against the deleted list into a new ScanResult, and records
         * the count and size in the static fields before posting.
         */
        private void sendResult(List photos, long size) {
            ScanResult result = new ScanResult();
            ScanResult finalResult = GroupUtils.groupPhotos(photos, targetGroups, result);
            duplicateCount = photos.size();
            readySize = size;
            Message msg = new Message();
            msg.what = MSG_DELETE_DONE;
            msg.obj = finalResult;
            handler.sendMessage(msg);
        }
    }
}
