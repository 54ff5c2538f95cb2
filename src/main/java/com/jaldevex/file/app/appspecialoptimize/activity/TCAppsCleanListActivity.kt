/*
 * Shows the installed apps from ApplicationClearManager in a vertical list and closes itself once
 * a CleanEvent arrives. onCreate inflates the view, registers with EventBus, sets up the toolbar
 * and starts the load on a main-thread coroutine scope. onDestroy cancels that scope and
 * unregisters. The loaded list goes straight to showCleanList, which builds a new adapter on each
 * call.
 */
package com.jaldevex.file.app.appspecialoptimize.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldevex.file.app.base.ToolBarActivity
import com.jaldevex.sweep.master.app.file.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityCleanListBinding
import unnamed.ActivityUtils
import unnamed.ApplicationClearManager
import unnamed.CleanEvent
import unnamed.CleanItem
import unnamed.CleanListAdapter
import unnamed.StatusBarUtils

class TCAppsCleanListActivity : ToolBarActivity() {
    private lateinit var binding: ActivityCleanListBinding
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transparent-status-bar flag is set before super.onCreate, ahead of the base
        // activity's own setup.
        setTransparentStatusBar(true)
        super.onCreate(savedInstanceState)

        binding = ActivityCleanListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtils.setLightStatusBar(this, true)
        // Events are only received after registration. It is undone in onDestroy, because without
        // that EventBus would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this)
        setupToolbar()
        loadCleanData()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops the load coroutine started in loadCleanData if it is still
        // running.
        scope.cancel()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(cleanEvent: CleanEvent) {
        // Delivery is on the main thread, and finish is only called when ActivityUtils.isAlive
        // reports this activity alive.
        if (ActivityUtils.isAlive(this)) {
            finish()
        }
    }

    private fun showCleanList(list: List<CleanItem>) {
        val adapter = CleanListAdapter(this, list)
        binding.recyclerView.apply {
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(this@TCAppsCleanListActivity, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun setupToolbar() {
        findViewById<ViewGroup>(R.id.a3p).apply {
            // Top padding equal to the status bar height keeps the content below the transparent
            // status bar.
            setPadding(0, StatusBarUtils.getStatusBarHeight(this@TCAppsCleanListActivity), 0, 0)
        }

        initToolbar(findViewById(R.id.toolbar), getString(R.string.fh))
    }

    private fun loadCleanData() {
        scope.launch {
            // This runs on MainScope's main dispatcher, so any switch of thread is up to
            // listInstalledApps.
            val list = ApplicationClearManager.listInstalledApps(this@TCAppsCleanListActivity)
            showCleanList(list)
        }
    }

}
