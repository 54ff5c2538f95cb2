/*
 * Hub screen that runs a scan fragment, loads an ad into a header sized from the screen height,
 * and links to four cleanup tools. onCreate inflates the binding, then initViews puts
 * RunningScanFragment in the container, sets up the toolbar and click handlers, sizes the header
 * and starts the ad load. When the fragment reports that the scan is complete, the activity drops
 * back confirmation, recolors the status bar and hides the shimmer.
 */
package com.jaldevex.file.app.fileclean.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.jaldevex.file.app.appspecialoptimize.activity.TCAppsCleanListActivity
import com.jaldevex.file.app.base.ToolBarActivity
import com.jaldevex.file.app.dupicatephoto.TCSimilarActivity
import com.jaldevex.file.app.largefile.TCLargeFileAct
import com.jaldevex.file.app.notificationcleaner.notificationclean.NotificationCleanerActivity
import com.jaldevex.file.utils.ATTUtil
import com.jaldevex.file.utils.DeviceUtils
import com.jaldevex.sweep.master.app.file.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.AdLayoutBinding
import unnamed.PageAdLoader
import unnamed.Analytics
import unnamed.AnalyticsConfig
import unnamed.ReportUtils
import unnamed.RunningScanFragment
import unnamed.ScreenUtils
import unnamed.StatusBarUtils
import unnamed.StringDecoder

class DeepCleanAct : ToolBarActivity() {

    private lateinit var binding: AdLayoutBinding
    /**
     * Passed to RunningScanFragment.newInstance and never reassigned in this class.
     */
    private var sourceTag = StringDecoder.decode("")
    /**
     * Only cancelled in onDestroy, because no coroutine is launched on it in this class.
     */
    private val scope = MainScope()

    /**
     * All four click listeners set in initViews share this method, which dispatches on the clicked
     * view's id. An id outside these four cases does nothing.
     */
    private fun navigateToTool(view: View) {
        when (view.id) {
            R.id.et -> {
                startActivity(Intent(this, TCAppsCleanListActivity::class.java))
                // finish follows startActivity, so going back from the tool does not return to
                // this screen.
                finish()
                Analytics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            }

            R.id.vf -> {
                startActivity(Intent(this, TCLargeFileAct::class.java))
                finish()
                Analytics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            }

            R.id.zx -> {
                startActivity(Intent(this, NotificationCleanerActivity::class.java))
                finish()
                Analytics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            }

            R.id.a5c -> {
                startActivity(Intent(this, TCSimilarActivity::class.java))
                finish()
                Analytics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            }
        }
    }


    private fun adjustHeaderHeight() {
        val screenH = ScreenUtils.getScreenHeight(this)
        // 100/192 высоты экрана плюс 70dp
        val headerHeight = screenH.toFloat() * 100 / 192 + DeviceUtils.dp2px(this, 70f)
        // adContainer must sit in a LinearLayout for this cast to succeed.
        val layoutParams = binding.adContainer.layoutParams as LinearLayout.LayoutParams
        // For a 1920 px screen at 3x density, 1920*100/192 = 1000 px plus 210 px gives 1210 px,
        // and toInt drops any fraction.
        layoutParams.height = headerHeight.toInt()
        // Reassigning the params makes the view lay itself out again with the new height.
        binding.adContainer.layoutParams = layoutParams
    }

    private fun showResultFragment() {
        // The primary color is used during the scan, and the completion callback switches the
        // status bar to R.color.ee.
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.colorPrimary), 0)

        val fragment = RunningScanFragment.newInstance(sourceTag)

        // The callback is set before the transaction is committed, so it is in place before the
        // fragment can report the scan complete.
        fragment.setOnScanComplete {
            dismissExitDialog()
            // After completion, back no longer asks for confirmation, and any open exit dialog has
            // already been dismissed.
            setBackConfirmEnabled(false)
            StatusBarUtils.setStatusBarColor(this@DeepCleanAct, resources.getColor(R.color.ee), 0)
            binding.apply {
                shimmerFrame.visibility = View.GONE
            }
            ReportUtils.reportEvent(StringDecoder.decode(""))
        }

        // replace removes any fragment already in R.id.a49, and commit is asynchronous, so the
        // fragment is attached after this method returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.a49, fragment, StringDecoder.decode(""))
            .commit()
    }

    private fun initViews() {
        showResultFragment()
        if (ATTUtil.isAttEnabledDefault()) {
            binding.loadStateLayout.visibility = View.VISIBLE
        } else {
            binding.loadStateLayout.visibility = View.GONE
        }

        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // The root is padded by the status bar height because the status bar is transparent.
        binding.root.setPadding(0, statusBarHeight, 0, 0)

        initToolbar(binding.toolbar, getString(R.string.fg))
        binding.apply {
            adTitle.setOnClickListener { view ->
                navigateToTool(view)
            }

            descText.setOnClickListener { view ->
                navigateToTool(view)
            }

            errorText.setOnClickListener { view ->
                navigateToTool(view)
            }

            startText.setOnClickListener { view ->
                navigateToTool(view)
            }
        }

        // The header is sized before the ad load starts.
        adjustHeaderHeight()

        // Загрузка рекламы
        PageAdLoader.load(this, binding.adContainer, StringDecoder.decode(""), 4)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTransparentStatusBar(true)
        super.onCreate(savedInstanceState)

        binding = AdLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtils.setLightStatusBar(this, true)

        // initViews uses the binding, so it must run after the binding is assigned.
        initViews()

        afterInit()

        Analytics.logPageView(StringDecoder.decode(""))

        AnalyticsConfig.setIdentity(AnalyticsConfig.appName, StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * This method is empty and is called once, at the end of setup in onCreate.
     */
    private fun afterInit() {

    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }


}
