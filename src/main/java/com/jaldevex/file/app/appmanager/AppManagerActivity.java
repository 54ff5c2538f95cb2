/*
 * Lists installed apps in a RecyclerView and uninstalls the ones the user selects, one after
 * another. The adapter loads from the shared AppRepository and observes it between onResume and
 * onPause. It reports back through onListChanged and through a reload listener, which fades the
 * progress bar out and the list in. The selection lives in the SelectionManager singleton.
 * uninstallNext starts an uninstall for the first selected package, and onActivityResult records
 * the outcome and calls uninstallNext again; the chain stops when the selection list comes back
 * empty. The sort choice from the menu is saved in preferences and read back on the next launch.
 */
package com.jaldevex.file.app.appmanager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tradplus.ads.facebook.R;
import com.jaldevex.file.app.base.ToolBarActivity;

import java.util.ArrayList;

import unnamed.AppActionHandler;
import unnamed.AppRepository;
import unnamed.DisplayUtils;
import unnamed.ItemClickListener;
import unnamed.ListChangeCallback;
import unnamed.NotificationAccess;
import unnamed.PrefsManager;
import unnamed.Logger;
import unnamed.ReloadListener;
import unnamed.SelectionManager;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;
import unnamed.UninstallHelper;

public class AppManagerActivity extends ToolBarActivity implements ListChangeCallback {
    private static final String LOG_TAG = StringDecoder.decode("");
    private static final String LOG_TAG_PAUSE =
            StringDecoder.decode("");
    /**
     * Handles row clicks; it is created with this activity and handed to the adapter in
     * setupRecyclerView.
     */
    private ItemClickListener itemClickListener = new AppActionHandler(this);

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(com.jaldevex.sweep.master.app.file.R.id.a1y)
    ProgressBar progressBar;
    /**
     * Sort code passed to the adapter; loadSortType reads it from preferences (default 1), and the
     * options menu changes it.
     */
    private int sortType;

    private AppListAdapter adapter;

    /**
     * The package currently handed to the uninstaller; onActivityResult records the result against
     * it, so it must stay unchanged while an uninstall is pending.
     */
    private String selectedPackage;
    private ArrayList<String> selectedPackages;
    @BindView(com.jaldevex.sweep.master.app.file.R.id.aao)
    View unInstallBtn;
    @BindView(com.jaldevex.sweep.master.app.file.R.id.aap)
    TextView unInstallSizeTv;

    /**
     * With showOrHide true, hideView fades out and showView fades in; with false the two swap
     * roles.
     */
    private void crossfadeViews(final View hideView, final View showView, boolean showOrHide, boolean animate) {
        setViewVisible(hideView, !showOrHide, animate);
        setViewVisible(showView, showOrHide, animate);
    }

    private void initViews() {
        ButterKnife.bind(this);
        initToolbar(mToolbar, getString(com.jaldevex.sweep.master.app.file.R.string.ce));
        ViewGroup contentView = findViewById(com.jaldevex.sweep.master.app.file.R.id.a3p);
        // Top padding equal to the status bar height keeps the content below the transparent
        // status bar requested in onCreate.
        contentView.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        if (unInstallBtn != null) {
            unInstallBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uninstallNext();
                }
            });
        }
        RecyclerView recyclerView = findViewById(com.jaldevex.sweep.master.app.file.R.id.u5);
        setupRecyclerView(recyclerView);
    }

    /**
     * An animated hide only sets INVISIBLE when the fade-out ends, so the view is still drawn
     * while it fades; a show sets VISIBLE before the fade-in starts. The non-animated path cancels
     * any running fade before setting visibility directly.
     */
    private void setViewVisible(final View view, boolean isVisible, boolean isAnimated) {
        if (isAnimated) {
            Animation anim;
            if (isVisible)
                anim = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in);
            else
                anim = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_out);
            if (isVisible)
                view.setVisibility(View.VISIBLE);
            else {
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            view.startAnimation(anim);
        } else {
            view.clearAnimation();
            if (isVisible)
                view.setVisibility(View.VISIBLE);
            else
                view.setVisibility(View.INVISIBLE);
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        // The adapter is built only once, so running setup again keeps the same adapter along with
        // its data and listeners.
        if (adapter == null) {
            AppRepository repositry = AppRepository.getInstance(getApplication());
            adapter = new AppListAdapter(repositry, this, sortType, this);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // extra space below the last item so it is not hidden behind the uninstall button
                int bottomSpace = parent.getChildAdapterPosition(view) == (parent.getAdapter().getItemCount() - 1) ?
                        DisplayUtils.dpToPx(AppManagerActivity.this, 60.0f) : 0;
                // Example: with 10 items only position 9 gets the 60dp bottom offset, converted to
                // pixels, and every other row gets 0.
                outRect.bottom = bottomSpace;
            }
        });
        recyclerView.setAdapter(adapter);
        // The list stays hidden until the first reload, when onReloaded fades it in over the
        // progress bar.
        recyclerView.setVisibility(View.GONE);
        adapter.setLoadListener(new ReloadListener() {
            @Override
            public void onReloaded() {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                crossfadeViews(progressBar, recyclerView, true, true);
                // After a reload, the button is enabled only if the selection already holds at
                // least one package.
                if (SelectionManager.getInstance(AppManagerActivity.this).getSelectedPackages().size() > 0) {
                    unInstallBtn.setEnabled(true);
                } else {
                    unInstallBtn.setEnabled(false);
                }
                if (unInstallBtn != null) {
                    unInstallBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.setListener(itemClickListener);
    }

    /**
     * The adapter calls this when the selection changes; it enables the button for a non-empty
     * selection and formats the count text, e.g. 3 selected packages fills the format string with
     * 3.
     */
    @Override
    public void onListChanged() {
        if (unInstallBtn != null) {
            int size = SelectionManager.getInstance(this).getSelectedPackages().size();
            unInstallBtn.setEnabled(size > 0);
            unInstallSizeTv.setText(String.format(getString(com.jaldevex.sweep.master.app.file.R.string.cq), size));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK records the package as uninstalled, while RESULT_CANCELED and
        // RESULT_FIRST_USER both record it as skipped. Each of these branches then moves on to the
        // next selected package; any other result code ends the chain.
        if (requestCode == UninstallHelper.REQUEST_CODE_UNINSTALL) {
            if (resultCode == Activity.RESULT_OK) {
                SelectionManager.getInstance(this).markUninstalled(selectedPackage);
                uninstallNext();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                SelectionManager.getInstance(this).markSkipped(selectedPackage);
                uninstallNext();
            } else if (resultCode == Activity.RESULT_FIRST_USER) {
                SelectionManager.getInstance(this).markSkipped(selectedPackage);
                uninstallNext();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTransparentStatusBar(true);
        super.onCreate(savedInstanceState);
        setContentView(com.jaldevex.sweep.master.app.file.R.layout.a3);
        // The sort type must be loaded before initViews, because setupRecyclerView passes it to
        // the new adapter.
        loadSortType();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.log(LOG_TAG, StringDecoder.decode(""));
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(com.jaldevex.sweep.master.app.file.R.menu.c, menu);
        return true;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Only a menu with exactly four items is adjusted. Item 2 is hidden on Android O and later
        // when usage access is not granted, and item 3 is always hidden.
        if (menu != null && menu.size() == 4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !NotificationAccess.hasUsageAccess(this)) {
                menu.getItem(2).setVisible(false);
            } else {
                menu.getItem(2).setVisible(true);
            }
            menu.getItem(3).setVisible(false);
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // 4 marks that no sort item was chosen, so any other menu item falls through and the
        // method returns false.
        int selectedSortBy = 4;
        switch (item.getItemId()) {
            case com.jaldevex.sweep.master.app.file.R.id.a5z:
                selectedSortBy = 1;
                break;
            case com.jaldevex.sweep.master.app.file.R.id.a62:
                selectedSortBy = 0;
                break;
            case com.jaldevex.sweep.master.app.file.R.id.a60:
                selectedSortBy = 3;
                break;
            case com.jaldevex.sweep.master.app.file.R.id.a61:
                selectedSortBy = 2;
                break;
            default:
                break;
        }
        if (selectedSortBy != 4) {
            // The new sort is saved for loadSortType to read on the next launch, and the adapter
            // restarts observation with it.
            sortType = selectedSortBy;
            PrefsManager.getInstance().putInt(StringDecoder.decode(""), sortType);
            adapter.startObserving(selectedSortBy);
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(LOG_TAG, StringDecoder.decode(""));
        // Observation stops while the screen is in the background; onResume restarts it with the
        // current sort type.
        if (adapter != null)
            adapter.stopObserving();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.startObserving(sortType);
    }


    /**
     * Reads the selection again on every call and takes its first package. When the selection is
     * empty the chain ends without starting an uninstall.
     */
    public void uninstallNext() {
        selectedPackages = SelectionManager.getInstance(this).getSelectedPackages();
        if (selectedPackages.isEmpty())
            return;
        selectedPackage = selectedPackages.get(0);
        UninstallHelper.uninstall(this, selectedPackage);
    }

    private void loadSortType() {
        // Falls back to sort type 1 when no sort has been saved yet.
        sortType = PrefsManager.getInstance().getInt(StringDecoder.decode(""), 1);
    }
}
