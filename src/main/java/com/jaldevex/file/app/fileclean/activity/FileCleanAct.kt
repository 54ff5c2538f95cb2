/*
 * Hosts the file-clean screen: it shows a running-scan fragment, a row of tool entries that open
 * browse screens, and a clean button behind a confirm dialog. Tool taps go through onToolClick,
 * which maps a view id to a category key, then checkStorageThenOpen, which requires all-files
 * access, then startCategoryActivity, which picks the target activity and its extras. onCreate
 * must inflate the binding before initViews and bindCleanButton, since both read it. When the scan
 * fragment reports completion, the scan overlay is hidden and the back confirmation is turned off.
 */
package com.jaldevex.file.app.fileclean.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.file.organize.content.ContentIds
import com.file.organize.uinew.BrowseDetailActivity
import com.file.organize.uinew.UserAppActivity
import com.jaldevex.file.app.base.ToolBarActivity
import com.jaldevex.file.app.filemanager.activitys.BrowseActivity
import com.jaldevex.file.app.sp.ResultActivity
import com.jaldevex.file.utils.DeviceUtils
import com.jaldevex.sweep.master.app.file.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.PageAdLoader
import unnamed.Analytics
import unnamed.AnalyticsConfig
import unnamed.CleanConfirmDialog
import unnamed.FileCleanBinding
import unnamed.RunningScanFragment
import unnamed.ScreenUtils
import unnamed.StatusBarUtils
import unnamed.StoragePermissionHelper
import unnamed.StringDecoder

class FileCleanAct : ToolBarActivity() {

    /**
     * Assigned in onCreate before any method that reads it; reading it earlier throws.
     */
    private lateinit var binding: FileCleanBinding
    /**
     * Passed to the scan fragment; the local of the same name in onToolClick shadows it and leaves
     * it unchanged.
     */
    private var category = StringDecoder.of("")
    private val scope = MainScope()

    /**
     * Opens the category only if all-files access holds after the request, checked again through
     * hasAllFilesAccess rather than trusting the granted flag.
     */
    private fun checkStorageThenOpen(categoryKey: String) {
        StoragePermissionHelper.requestAllFilesAccess(this, object : StoragePermissionHelper.ResultCallback() {
            override fun onResult(granted: Boolean) {
                super.onResult(granted)
                if (StoragePermissionHelper.hasAllFilesAccess(this@FileCleanAct)) {
                    startCategoryActivity(this@FileCleanAct, categoryKey)
                }
            }
        })
    }

    private fun bindCleanButton() {
        binding.cleanButton.setOnClickListener { onCleanClick(it) }
    }
    /**
     * Tracks the page, then shows the confirm dialog; nothing is launched until the dialog runs
     * its callback.
     */
    private fun onCleanClick(v: View) {
        Analytics.trackPage(StringDecoder.of(""))
        val dialog = CleanConfirmDialog {
            val intent = Intent().apply {
                putExtra(StringDecoder.of(""), StringDecoder.of(""))
                setClass(this@FileCleanAct, ResultActivity::class.java)
            }
            startActivity(intent)
            // Finishing here means Back from ResultActivity does not return to this screen.
            finish()
        }
        dialog.show(supportFragmentManager, StringDecoder.of(""))
    }

    /**
     * Status bar uses colorPrimary while scanning and switches to R.color.ee once the fragment
     * calls back.
     */
    private fun showResultFragment() {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.colorPrimary), 0)
        val fragment = RunningScanFragment.newInstance(category)
        fragment.setOnScanComplete {
            // On completion, any exit dialog is closed and back confirmation is disabled, so
            // leaving no longer asks.
            dismissExitDialog()
            setBackConfirmEnabled(false)
            StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.ee), 0)
            binding.scanOverlay.visibility = View.GONE
        }
        // replace swaps out any fragment already in the R.id.a49 container.
        supportFragmentManager.beginTransaction().replace(R.id.a49, fragment, StringDecoder.of("")).commit()
    }

    private fun initViews() {
        // Runs before the toolbar and entries are set up, so the scan starts first.
        showResultFragment()
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // Top padding equal to the status bar height keeps the top bar below it, since onCreate
        // makes the status bar transparent.
        binding.topBar.setPadding(0,statusBarHeight,0,0)
        initToolbar(binding.toolbar, getString(R.string.b0))

        // All six entries share one handler that branches on the view id.
        binding.fifthEntry.setOnClickListener { onToolClick(it) }
        binding.fourthEntry.setOnClickListener { onToolClick(it) }
        binding.sixthEntry.setOnClickListener { onToolClick(it) }
        binding.secondEntry.setOnClickListener { onToolClick(it) }
        binding.thirdEntry.setOnClickListener { onToolClick(it) }
        binding.firstEntry.setOnClickListener { onToolClick(it) }
        adjustHeaderHeight()
        PageAdLoader.load(this, binding.adContainer, StringDecoder.of(""),4)
    }

    /**
     * Extra names shared by every BrowseDetailActivity branch below.
     */
    private val titleKey = StringDecoder.of("")
    private val listKey = StringDecoder.of("")

    /**
     * Returns without launching if the activity is null or finishing, for example when the
     * permission callback arrives after the user has left.
     */
    private fun startCategoryActivity(activity: Activity?, key: String) {
        if (activity == null || activity.isFinishing) return
        val intent = Intent().apply {
            putExtra(StringDecoder.of(""), key)
        }
        // The key is compared with each decoded string in order, and the first equal branch sets
        // the target class and extras.
        when (key) {
            StringDecoder.of("") -> {
                intent.setClass(activity, BrowseActivity::class.java)
            }
            StringDecoder.of("") -> {
                Analytics.trackEvent(StringDecoder.of(""), StringDecoder.of(""))
                intent.setClass(activity, BrowseDetailActivity::class.java)
                intent.putExtra(titleKey, getString(R.string.it))
                intent.putExtra(listKey, arrayOf(StringDecoder.of(""), StringDecoder.of(""), StringDecoder.of(""), StringDecoder.of("")))
            }
            StringDecoder.of("") -> {
                intent.setClass(activity, BrowseDetailActivity::class.java)
                intent.putExtra(titleKey, getString(R.string.`is`))
                intent.putExtra(listKey, arrayOf(StringDecoder.of("")))
            }
            StringDecoder.of("") -> {
                intent.setClass(activity, BrowseDetailActivity::class.java)
                intent.putExtra(titleKey, getString(R.string.ir))
                intent.putExtra(listKey, ContentIds.detailTypes)
                intent.putExtra(StringDecoder.of(""), arrayOf(StringDecoder.of(""),StringDecoder.of(""),StringDecoder.of(""),StringDecoder.of(""),StringDecoder.of("")))
                intent.putExtra(StringDecoder.of(""), arrayOf(StringDecoder.of(""),StringDecoder.of(""),StringDecoder.of(""),StringDecoder.of(""),StringDecoder.of("")))
            }
            StringDecoder.of("") -> {
                intent.setClass(activity, BrowseDetailActivity::class.java)
                intent.putExtra(titleKey, getString(R.string.iq))
                intent.putExtra(listKey, arrayOf(StringDecoder.of(""),StringDecoder.of(""),StringDecoder.of("")))
            }
            StringDecoder.of("") -> {
                Analytics.trackEvent(StringDecoder.of(""), StringDecoder.of(""))
                intent.setClass(activity, BrowseDetailActivity::class.java)
                intent.putExtra(titleKey, getString(R.string.iu))
                intent.putExtra(listKey, arrayOf(StringDecoder.of(""),StringDecoder.of("")))
            }
            StringDecoder.of("") -> {
                intent.setClass(activity, BrowseDetailActivity::class.java)
                intent.putExtra(titleKey, getString(R.string.oi))
                intent.putExtra(listKey, ContentIds.previewTypes)
            }
            StringDecoder.of("") -> {
                intent.setClass(activity, UserAppActivity::class.java)
            }
        }
        // Starts on the passed activity, not this one, though the getString calls above read this
        // activity's resources.
        activity.startActivity(intent)
    }

    private fun onToolClick(view: View) {
        // A view id not listed falls to the else branch, so every tap still requests storage
        // access.
        val category = when (view.id) {
            R.id.av -> StringDecoder.of("")
            R.id.aw -> StringDecoder.of("")
            R.id.b9 -> StringDecoder.of("")
            R.id.b_ -> StringDecoder.of("")
            butterknife.R.id.action_image -> StringDecoder.of("")
            R.id.bp -> StringDecoder.of("")
            else -> StringDecoder.of("")
        }
        checkStorageThenOpen(category)
    }

    /**
     * Sizes adContainer from the screen height.
     */
    private fun adjustHeaderHeight() {
        // Header height follows the screen height plus a fixed 70dp
        val screenHeight = ScreenUtils.getScreenHeight(this)
        // For a screen height of 1920 px, 100f * 1920 / 192 = 1000 px, then the result of dpToPx
        // for 70f is added and the sum is truncated to Int.
        val height = (100f * screenHeight / 192 + DeviceUtils.dpToPx(this, 70f)).toInt()

        val params = binding.adContainer.layoutParams as ConstraintLayout.LayoutParams
        params.height = height

        // Setting layoutParams again is what makes the view apply the new height.
        binding.adContainer.layoutParams = params
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 257 cancel the helper's pending access check; all other
        // codes go to the superclass alone.
        if (requestCode == 257) {
            StoragePermissionHelper.cancelPendingCheck()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so it applies before the base activity sets up the window.
        setTransparentStatusBar(true)
        super.onCreate(savedInstanceState)

        binding = FileCleanBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        StatusBarUtils.setLightStatusBar(this, true)
        initViews()
        bindCleanButton()

        Analytics.trackPage(StringDecoder.of(""))
        AnalyticsConfig.setIdentity(AnalyticsConfig.appName, StringDecoder.of(""), StringDecoder.of(""))

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the coroutine scope with the activity so that any work started in it does not
        // outlive the activity.
        scope.cancel()
    }
}
