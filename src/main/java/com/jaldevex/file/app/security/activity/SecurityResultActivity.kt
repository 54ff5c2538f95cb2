/*
 * Runs a security scan and then shows either a list of risky results or a separate result page.
 * onCreate starts the scan straight away when a stored preference flag is set; otherwise it waits
 * for PermissionDialog to be accepted first. The scan callback stores its list in
 * ScanResultsViewModel.results. showScanResult then routes through showPermissionDialog or
 * showList to setupRecycler. Later removals in onActivityResult and every emptiness check read and
 * mutate that same shared list through getResultList.
 */
package com.jaldevex.file.app.security.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.trustlook.sdk.data.Region
import com.jaldevex.file.app.base.ToolBarActivity
import com.jaldevex.file.app.sp.ResultActivity
import com.jaldevex.sweep.master.app.file.R
import unnamed.ActivitySecurityResultBinding
import unnamed.Analytics
import unnamed.AnalyticsConfig
import unnamed.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import unnamed.FeatureFlags
import unnamed.PermissionDialog
import unnamed.PermissionListener
import unnamed.PrefsManager
import unnamed.ReportUtils
import unnamed.ResultAdapter
import unnamed.RiskResult
import unnamed.ErrorReporter
import unnamed.ScanResultsViewModel
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.Tracker
import unnamed.ThreadUtils
import unnamed.VirusScanManager
import unnamed.VirusScanner
import unnamed.launch
import unnamed.withContext

class SecurityResultActivity : ToolBarActivity(), ErrorReporter {
    /**
     * Index of the last tapped row, set by the adapter's click listener; onActivityResult removes
     * the entry at this index when requestCode is 3.
     */
    private var position = 0
    /**
     * Set in showPermissionDialog, so showScanResult asks at most once; onBackPressed also
     * branches on it.
     */
    private var permissionRequested = false
    private lateinit var binding: ActivitySecurityResultBinding
    /**
     * Stays null until setupRecycler builds it, so onActivityResult reaches it through a safe
     * call.
     */
    private var adapter: ResultAdapter? = null
    private var scanClient: VirusScanner? = null
    /**
     * Cancelled in onDestroy, which stops the pending delayed scan start and any queued result UI
     * work.
     */
    private val scope = MainScope()
    private val handler = Handler()

    /**
     * Every path out (close button, empty results, finishIfEmpty) ends here. Because finish()
     * makes isFinishing true, a second call returns early instead of starting ResultActivity
     * twice.
     */
    private fun openResultPage() {
        if (isFinishing) return
        Intent(this, ResultActivity::class.java).apply {
            putExtra(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            startActivity(this)
        }
        Analytics.logEvent(this, StringDecoder.decode(""))
        finish()
    }

    private fun initData() {
        // Connect and read timeouts are both 30000 ms.
        scanClient = VirusScanner.Builder(this)
            .setRegion(Region.INTL)
            .setConnectTimeout(30000)
            .setReadTimeout(30000)
            .build()
        val callback: (List<RiskResult>) -> Unit = { results ->
            launch(scope) {
                // The shown count is one less than the list size; for example, 4 results display
                // 3.
                binding.riskCountText?.text = (results.size - 1).toString()
                // Publishing here lets getResultList, showScanResult and onActivityResult all work
                // on this same list.
                ScanResultsViewModel.results.value = results
                showScanResult(results)
            }
            logListEvents(results)
        }
        launch(scope) {
            withContext(Dispatchers.IO) {
                // The scan starts only after this 3000 ms wait.
                delay(3000)
            }
            // Passes the activity itself, which implements ErrorReporter; onProgress is how it
            // receives progress updates.
            VirusScanManager.startVirusScan(scanClient, applicationContext, this@SecurityResultActivity, callback)
        }
    }

    private fun initView() {
        StatusBarUtils.setTransparent(this, true)
        initToolbar(binding.toolbar, getString(R.string.c_))
        binding.percentText.text =
            String.format(
                getString(R.string.qb),
                0
            )
        // The status bar is transparent, so the header is pushed down by the status bar height to
        // keep it visible.
        binding.header.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        binding.stopButton.setOnClickListener { view -> onCloseClick(view) }
    }

    private fun onCloseClick(view: View) {
        openResultPage()
        Analytics.logEvent(StringDecoder.decode(""))
    }

    /**
     * Bails out if the activity is already finishing or destroyed, since views may be gone.
     */
    private fun showScanResult(filteredList: List<RiskResult>) {
        if (ActivityUtils.isFinishingOrDestroyed(this)) {
            return
        }
        binding.scanAnimation.cancelAnimation()
        binding.scanningLayout?.visibility = View.GONE
        // The count comes from the shared list, not the argument. A size of 2 or more shows
        // results; a size of 0 or 1 forwards to the result page.
        if (getResultList().size - 1 > 0) {
            // The dialog comes first only when it has not been requested yet, the feature flag is
            // on, and Tracker.isGranted returns true.
            if (!permissionRequested &&
                FeatureFlags.isEnabled(StringDecoder.decode("")) &&
                Tracker.isGranted(this, StringDecoder.decode("")))
            {
                showPermissionDialog(filteredList)
            } else {
                showList(filteredList)
            }
            // onBackPressed reads isBackConfirmEnabled to choose between a normal back and
            // ReportUtils.reportExit.
            setBackConfirmEnabled(false)
            AnalyticsConfig.setIdentity(AnalyticsConfig.appName, AnalyticsConfig.pageName, StringDecoder.decode(""))
            ReportUtils.reportEvent(StringDecoder.decode(""))
        } else {
            openResultPage()
        }
        // Committed on both branches.
        PrefsManager.getInstance().commit()
    }

    private fun logListEvents(filteredList: List<RiskResult>) {
        // Types 0, 1, 3 and 4 each log one event per item; any other type, such as 2, logs
        // nothing.
        for (item in filteredList) {
            when (item.type()) {
                0 -> {
                    Analytics.logEvent(this, StringDecoder.decode(""),
                        StringDecoder.decode(""))
                }
                1 -> {
                    Analytics.logEvent(this, StringDecoder.decode(""),
                        StringDecoder.decode(""))
                }
                3 -> {
                    Analytics.logEvent(this, StringDecoder.decode(""),
                        StringDecoder.decode(""))
                }
                4 -> {
                    Analytics.logEvent(this, StringDecoder.decode(""),
                        StringDecoder.decode(""))
                }
            }
        }
        // One summary event whose value is the list size as text, for example "5".
        Analytics.logEvent(this, StringDecoder.decode(""), "${filteredList.size}")
    }

    private fun showPermissionDialog(results: List<RiskResult>) {
        // Set before the request so that a repeated showScanResult will not ask again.
        permissionRequested = true
        Tracker.requestPermission(this, StringDecoder.decode(""), object : PermissionListener() {
            override fun onSuccess(group: String?, msg: String?) {
                super.onSuccess(group, msg)
                showList(results)
            }

            override fun onFailure(group: String?, msg: String?) {
                super.onFailure(group, msg)
                // On failure the list is not shown from here; only Tracker.prepare runs.
                Tracker.prepare(this@SecurityResultActivity, StringDecoder.decode(""))
            }
        })
    }

    private fun showList(results: List<RiskResult>) {
        if (ActivityUtils.isFinishingOrDestroyed(this)) return
        // Switches the screen from its scanning state to the result header and recolors the status
        // bar to match.
        binding.run {
            resultAnimation?.cancelAnimation()
            toolbar?.visibility = View.VISIBLE
            scanHeader?.visibility = View.GONE
            resultHeader?.visibility = View.VISIBLE
            header?.setBackgroundColor(resources.getColor(R.color.ee))
            StatusBarUtils.setStatusBarColor(this@SecurityResultActivity, resources.getColor(R.color.ee), 0)
            scanningLayout?.visibility = View.GONE
        }
        // If this already opened the result page, setupRecycler still runs. Any further
        // openResultPage call it makes returns early because the activity is finishing.
        finishIfEmpty()
        setupRecycler(results)
    }

    /**
     * Each call creates a new layout manager and adapter, replacing the previous ones. An empty
     * list forwards to the result page instead.
     */
    private fun setupRecycler(filteredList: List<RiskResult>) {
        if (filteredList.isEmpty()) {
            openResultPage()
            return
        }
        binding.run {
            resultList.layoutManager = LinearLayoutManager(this@SecurityResultActivity)
            adapter = ResultAdapter(this@SecurityResultActivity, filteredList, object : ResultAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Remembers the tapped row so a later onActivityResult can remove it.
                    this@SecurityResultActivity.position = position
                    finishIfEmpty()
                }
            })
            val animation = AnimationUtils.loadLayoutAnimation(this@SecurityResultActivity, R.anim.ac)
            resultList.layoutAnimation = animation
            resultList.adapter = adapter
            // Plays the R.anim.ac layout animation once, after the adapter is attached.
            resultList.scheduleLayoutAnimation()
        }
    }

    private fun playLottieAnimation() {
        // If no composition loads, the view keeps whatever composition it had, but playback below
        // still starts.
        LottieComposition.Factory.fromFileSync(this, StringDecoder.decode(""))?.let {
            binding.scanAnimation.setComposition(it)
        }
        binding.scanAnimation.repeatCount = LottieDrawable.INFINITE
        binding.scanAnimation.playAnimation()
    }

    private fun finishIfEmpty() {
        try {
            // Uses the same threshold as showScanResult: a size of 1 or 0 opens the result page.
            if (getResultList().size - 1 <= 0) {
                openResultPage()
            }
        } catch (e: Exception) {

        }
    }

    private fun updateProgress(progress: Int, packageName: String?) {
        binding.run {
            percentText.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            // At progress 0 the current app name stays hidden.
            if (progress > 0) {
                currentAppText.visibility = View.VISIBLE
                currentAppText.text = packageName
            }
            // Values above 100 leave the text and bar unchanged. The bar is scaled by 10, so 37
            // becomes 370 and 100 becomes 1000.
            if (progress <= 100) {
                percentText.text =
                    String.format(getString(R.string.qb), progress)
                progressBar.progress = progress * 10
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val results = getResultList()
        // This branch ignores resultCode. It drops the tapped entry from the shared list, animates
        // its removal, and republishes the list.
        if (requestCode == 3 && !VirusScanManager.isDevelopmentEnabled(this)) {
            results.removeAt(position)
            adapter?.notifyItemRemoved(position)
            ScanResultsViewModel.results.value = results
            finishIfEmpty()
            Analytics.logEvent(this, StringDecoder.decode(""))
        } else if (resultCode == RESULT_OK &&
            (requestCode == 0 || requestCode == 1 || requestCode == 4)) {
            // For request codes 0, 1 and 4 with RESULT_OK, the list is rebuilt from the shared
            // list.
            setupRecycler(getResultList())
            finishIfEmpty()
            if (requestCode == 4) {
                Analytics.logEvent(this, StringDecoder.decode(""))
            }
        }
    }

    override fun onBackPressed() {
        // Any exception while deciding falls back to normal back handling.
        try {
            if (isBackConfirmEnabled()) {
                super.onBackPressed()
            } else if (!permissionRequested &&
                FeatureFlags.isEnabled(StringDecoder.decode("")))
            {
                ReportUtils.reportExit(this, true)
            } else {
                ReportUtils.reportExit(this, false)
            }
        } catch (e: Exception) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the base activity appears to expect.
        setTransparentStatusBar(true)
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, which uses its views.
        binding = ActivitySecurityResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Tracker.prepare(this, StringDecoder.decode(""))
        initView()
        if (PrefsManager.getInstance().getBoolean(StringDecoder.decode(""))) {
            initData()
            playLottieAnimation()
        } else {
            val onShowListener: (Boolean) -> Unit = { result ->
                if (result) {
                    Analytics.logEvent(this@SecurityResultActivity,
                        StringDecoder.decode(""))
                    // Saving the flag lets later launches skip the dialog and start scanning
                    // immediately.
                    PrefsManager.getInstance().putBoolean(StringDecoder.decode(""), true)
                    initData()
                    playLottieAnimation()
                } else {
                    // Declining the dialog closes the activity without scanning.
                    finish()
                }
            }
            PermissionDialog(onShowListener)
                .show(supportFragmentManager, StringDecoder.decode(""))
        }
        Analytics.logEvent(StringDecoder.decode(""))
        AnalyticsConfig.setIdentity(AnalyticsConfig.appName, StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy. From here on, callbacks that launch into scope do nothing.
        scope.cancel()
        binding.scanAnimation?.cancelAnimation()
    }

    /**
     * The !! throws when no results were stored. The cast does not copy, so removeAt changes the
     * list held by ScanResultsViewModel.
     */
    private fun getResultList() = ScanResultsViewModel.results.value!! as MutableList<RiskResult>

    override fun onProgress(progress: Int, packageName: String?) {
        // Hands the update to ThreadUtils with zero delay instead of touching views directly from
        // the calling thread.
        ThreadUtils.postDelayed({
            updateProgress(progress, packageName)
        }, 0L)
    }
}
