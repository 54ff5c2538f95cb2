/*
 * Battery detail screen: a scan fragment covers the page until it reports completion. Meanwhile a
 * coroutine loads the running packages into a list and fills in battery figures taken from the
 * application. Tapping a row stores its index and opens that app's settings; when the user comes
 * back, onResume drops the row if the package now fails the user-app check. The optimize button
 * shows a confirm dialog whose action moves to the result screen and closes this one. onCreate
 * inflates binding before initViews and initData, since both read it, and scope is cancelled in
 * onDestroy so the loading coroutine ends with the screen.
 */
package com.jaldevex.file.app.runningapp.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldevex.file.MyApplication
import com.jaldevex.file.app.base.ToolBarActivity
import com.jaldevex.file.app.runningapp.BatManager
import com.jaldevex.file.app.sp.ResultActivity
import com.jaldevex.file.utils.DeviceUtils
import com.jaldevex.sweep.master.app.file.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.PageAdLoader
import unnamed.AnalyticsConfig
import unnamed.Analytics
import unnamed.BatteryInfoBinding
import unnamed.ConfirmDialog
import unnamed.ReportUtils
import unnamed.RunningAppAdapter
import unnamed.RunningScanFragment
import unnamed.ScreenUtils
import unnamed.StatusBarUtils
import unnamed.StringCodec
import unnamed.UserAppChecker

class BatteryInfoAct : ToolBarActivity() {

    private var scope = MainScope()//协程
    private lateinit var binding: BatteryInfoBinding
    private var sourceTag = StringCodec.decode("")
    private lateinit var adapter: RunningAppAdapter
    private lateinit var packageInfos: MutableList<PackageInfo>
    /**
     * Index of the row whose settings were last opened; -1 means no check is pending for onResume.
     */
    private var selectedIndex = -1

    /**
     * 设置片段
     *
     */
    private fun setupFragment() {
        StatusBarUtils.setStatusBarColor(this, this.resources.getColor(com.tradplus.ads.ironsource.R.color.colorPrimary), 0)
        val fragment = RunningScanFragment.newInstance(sourceTag).apply {
            // When the scan completes, this calls dismissExitDialog, turns off the back
            // confirmation, switches the status bar color and hides the scan overlay, which
            // reveals the battery page underneath.
            onScanComplete = {
                dismissExitDialog()
                setBackConfirmEnabled(false)
                StatusBarUtils.setStatusBarColor(this@BatteryInfoAct, this@BatteryInfoAct.resources.getColor(R.color.ee), 0)
                binding.scanLayout.visibility = View.GONE
                //扫描完成上报
                ReportUtils.reportEvent(StringCodec.decode(""))
            }
        }
        // replace swaps out whatever sits in container a49, so the scan fragment is the only
        // fragment in it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.a49, fragment, StringCodec.decode(""))
            .commit()
    }

    private fun initViews() {
        setupFragment()
        // Top padding equal to the status bar height keeps the header clear of the transparent
        // status bar requested in onCreate.
        val headPadding = StatusBarUtils.getStatusBarHeight(this)
        binding.headerLayout.setPadding(0, headPadding, 0, 0)
        initToolbar(binding.toolbar, getString(R.string.du))
        adjustHeaderHeight()
        PageAdLoader.load(this, binding.adContainer, StringCodec.decode(""),4)
        Analytics.logEvent(applicationContext, StringCodec.decode(""))

    }

    private fun updateStats() {
        binding.tvAppCount.text = Html.fromHtml(
            this@BatteryInfoAct.getString(
                R.string.s9,
                packageInfos.size.toString()
            )
        )
        // Every figure here comes from MyApplication getters, not from BatManager's receiver; only
        // the health code goes through getHealthResId for its text.
        binding.tvHealth.setText(getString(BatManager.getHealthResId(MyApplication.getBatteryHealth())))
        binding.tvLevel.setText("${MyApplication.getBatteryLevel()}${StringCodec.decode("")}")
        binding.tvCapacity.setText("${MyApplication.getBatteryCapacity()}${StringCodec.decode("")}")
        binding.tvVoltage.setText("${MyApplication.getBatteryVoltage()}${StringCodec.decode("")}")
    }

    private fun initData() {
        scope.launch {
            // packageInfos and adapter are lateinit and only assigned inside this coroutine.
            // Anything that reads them earlier depends on the coroutine having already run.
            packageInfos = UserAppChecker.getRunningPackageList(applicationContext)
            adapter = RunningAppAdapter(applicationContext, packageInfos,false
            ) { position ->
                selectedIndex = position
                UserAppChecker.openAppSettings(applicationContext, packageInfos[position].packageName)
                Analytics.logEvent(applicationContext, StringCodec.decode(""))
            }
            binding.rvApps.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
            binding.rvApps.adapter = adapter
            updateStats()
        }
        // The button listener is set outside the coroutine, so it works before the package list
        // has loaded.
        binding.btnOptimize.setOnClickListener { onDialogClick() }
    }

    private fun adjustHeaderHeight() {
        val screenWidth = ScreenUtils.getScreenWidth(this)
        // Height is the screen width scaled by 100/192 plus 70dp. For example, a 1080-pixel-wide
        // screen gives 562.5 plus dp2px(70), then truncates to Int.
        val imageHeight = (100f * screenWidth / 192) + DeviceUtils.dp2px(this, 70f)
        val params = binding.adContainer.layoutParams as ConstraintLayout.LayoutParams
        params.height = imageHeight.toInt()
        binding.adContainer.layoutParams = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTransparentStatusBar(true)

        super.onCreate(savedInstanceState)
        binding = BatteryInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBar(this,true)
        initViews()
        initData()

        AnalyticsConfig.setIdentity(AnalyticsConfig.appName, StringCodec.decode(""), StringCodec.decode(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops an unfinished loading coroutine from touching binding after
        // the screen is gone.
        scope.cancel()
    }
    private fun onDialogClick() {
        Analytics.logEvent(applicationContext, StringCodec.decode(""))
        // Only the lambda passed to ConfirmDialog navigates. It opens ResultActivity with one
        // string extra and finishes this screen, so going back does not return here.
        ConfirmDialog {
            val intent = Intent().apply {
                putExtra(StringCodec.decode(""), StringCodec.decode(""))
                setClass(this@BatteryInfoAct, ResultActivity::class.java)
            }
            startActivity(intent)
            finish()
        }.show(supportFragmentManager, StringCodec.decode(""))
    }

    override fun onResume() {
        super.onResume()
        // Any exception inside is swallowed, for instance packageInfos not yet assigned, and the
        // list is then left as it was.
        try {
            // If a row was tapped and isUserApp now rejects its package, the row is removed from
            // the adapter. The index is then reset so the check does not repeat, and the count and
            // battery figures are redrawn.
            if (selectedIndex != -1 && !UserAppChecker.isUserApp(
                    applicationContext,
                    packageInfos[selectedIndex].packageName
                )
            ) {
                adapter.removeItem(packageInfos[selectedIndex], selectedIndex)
                selectedIndex = -1
                updateStats()
            }
        } catch (e: Exception) {
        }
    }
}
