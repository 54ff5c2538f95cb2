/*
 * Shows a result screen after a file task. It reads a file path from the launching intent, raises
 * a stored counter up to a limit, sets the analytics identity and reports entry for that path. It
 * then builds the view, loads a page ad, and fills an icon, a description and a button from an
 * action resolved for the path. That lookup runs in a main-thread coroutine scope, which onDestroy
 * cancels. The button logs and starts the resolved action, then closes the screen.
 */
package com.jaldevex.file.app.sp

import android.os.Bundle
import com.jaldevex.file.app.base.ToolBarActivity
import com.jaldevex.sweep.master.app.file.R
import unnamed.ActivityResultBinding
import unnamed.PageAdLoader
import unnamed.Analytics
import unnamed.AnalyticsConfig
import unnamed.FeatureFlags
import kotlinx.coroutines.MainScope
import unnamed.Prefs
import unnamed.PrefsManager
import unnamed.ReportUtils
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.Tracker
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ResultActivity : ToolBarActivity() {

    private lateinit var binding: ActivityResultBinding
    private val scope = MainScope()
    private var filePath = ""
    private var confirmExit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setTransparentStatusBar(true)
        super.onCreate(savedInstanceState)
        Tracker.trackPage(this, StringDecoder.decode(""))
        // Must run before initViews, because refreshView, started from initViews, reads filePath.
        initIntentData()
        initViews()
    }

    override fun onBackPressed() {
        Analytics.logEvent(StringDecoder.decode(""))
        // && binds tighter than ||, so the false branch is taken when confirmExit is set and the
        // preference flag is off, or whenever the feature flag is disabled, whatever the other two
        // are.
        if (confirmExit && !Prefs.isFlagOn() || !FeatureFlags.isEnabled(StringDecoder.decode(""))) {
            ReportUtils.handleBackPressed(this, false)
        } else {
            ReportUtils.handleBackPressed(this, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a pending resolveAction lookup from writing into the views after
        // the activity is destroyed.
        scope.cancel()
    }

    private fun initIntentData() {
        intent?.let {
            // Calling toString() on a missing extra yields the text "null" rather than an empty
            // path, so filePath is never null.
            filePath = it.getStringExtra(StringDecoder.decode("")).toString()
        }
        // Raise the stored counter while it is still below the limit
        if (PrefsManager.getInstance().getCount() < Prefs.getCountLimit()) {
            PrefsManager.getInstance().increaseCount()
        }
        AnalyticsConfig.setIdentity(
            AnalyticsConfig.appName,
            AnalyticsConfig.appVersion,
            StringDecoder.decode(""),
        )
        ReportUtils.onResultEnter(filePath)
    }

    private fun initViews() {
        binding = ActivityResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(binding.toolbar, getString(R.string.j_))
        // Keep the content below the transparent status bar
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        binding.topLayout.setPadding(0, statusBarHeight, 0, 0)
        PageAdLoader.load(
            this,
            binding.adContainer,
            StringDecoder.decode(""),
            13,
            null,
        )
        refreshView()
    }

    private fun refreshView() {
        scope.launch {
            // The view is filled only after resolveAction returns, so the screen shows the layout
            // defaults until then.
            val result = ReportUtils.resolveAction(filePath)
            var iconRes = R.drawable.nj
            var descTxt = ""
            var buttonTxt = ""
            // The last named branch and else set the same texts and keep the default icon nj, so
            // an unrecognised result looks the same as that case.
            when (result) {
                StringDecoder.decode("") -> {
                    descTxt = getString(R.string.dv)
                    buttonTxt = getString(R.string.kb)
                    iconRes = R.drawable.nf
                }

                StringDecoder.decode("") -> {
                    descTxt = getString(R.string.po)
                    buttonTxt = getString(R.string.kb)
                    iconRes = R.drawable.ng
                }

                StringDecoder.decode("") -> {
                    descTxt = getString(R.string.fo)
                    buttonTxt = getString(R.string.ef)
                    iconRes = R.drawable.ni
                }

                StringDecoder.decode("") -> {
                    descTxt = getString(R.string.jq)
                    buttonTxt = getString(R.string.ef)
                    iconRes = R.drawable.nh
                }

                StringDecoder.decode("") -> {
                    descTxt = getString(R.string.qg)
                    buttonTxt = getString(R.string.q4)
                }

                else -> {
                    descTxt = getString(R.string.qg)
                    buttonTxt = getString(R.string.q4)
                }
            }
            binding.resultIcon.setImageResource(iconRes)
            binding.resultDesc.text = descTxt
            binding.actionText.text = buttonTxt
            // The listener captures this result, so a click logs and starts exactly the action
            // shown, then finish closes the screen.
            binding.actionButton.setOnClickListener {
                Analytics.logEventWithValue(
                    StringDecoder.decode(""),
                    result,
                )
                ReportUtils.startAction(this@ResultActivity, result)
                finish()
            }
        }
    }

}
