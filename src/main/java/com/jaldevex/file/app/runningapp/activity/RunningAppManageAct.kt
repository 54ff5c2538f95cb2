/*
 * Shows a scan fragment while it loads the device's running packages in a main-thread coroutine,
 * then lists them in a RecyclerView with a count and memory figures. Tapping a row stores its
 * position and opens that app's settings. When the activity resumes, onResume checks that stored
 * package and removes its row if it no longer counts as a user app. The exit button shows a
 * confirmation dialog that opens ResultActivity and finishes this activity.
 */
package com.jaldevex.file.app.runningapp.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldevex.file.app.base.ToolBarActivity
import com.jaldevex.file.app.sp.ResultActivity
import com.jaldevex.file.utils.DeviceUtils
import com.jaldevex.sweep.master.app.file.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.PageAdLoader
import unnamed.Analytics
import unnamed.AnalyticsConfig
import unnamed.ExitConfirmDialog
import unnamed.MemoryHelper
import unnamed.ReportUtils
import unnamed.RunningAppAdapter
import unnamed.RunningAppManageBinding
import unnamed.RunningScanFragment
import unnamed.ScreenUtils
import unnamed.SizeFormatter
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.UserAppChecker

/**
 * RunningAppManageAct - Activity for displaying and managing running app processes
 */
class RunningAppManageAct : ToolBarActivity() {

    private lateinit var binding: RunningAppManageBinding

    private lateinit var adapter: RunningAppAdapter

    private lateinit var packages: List<PackageInfo>

    /**
     * Position of the row whose settings were last opened, or -1 when there is none to check. The
     * row click sets it, and onResume resets it after removing the row.
     */
    private var selectedIndex: Int = -1

    /**
     * MainScope runs on the main dispatcher, so the launched block can touch views directly.
     * onDestroy cancels it.
     */
    private val scope = MainScope()

    private var fragmentTag = StringDecoder.decode("")
    

    override fun onCreate(savedInstanceState: Bundle?) {
        setTransparentStatusBar(true)

        super.onCreate(savedInstanceState)
        binding = RunningAppManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        StatusBarUtils.setLightStatusBar(this, true)
        
        initViews()
        
        // Runs after the binding exists. packages and adapter are lateinit and are assigned only
        // once this coroutine runs.
        loadPackages()
    }


    /** UI kurulum */
    private fun initViews() {
        setupFragment()

        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // Top padding equal to the status bar height keeps the bar's content below the transparent
        // status bar.
        binding.topBar.setPadding(0, statusBarHeight, 0, 0)

        // ToolBar başlık
        initToolbar(binding.toolbar, getString(R.string.pn))

        binding.exitButton.setOnClickListener { showExitDialog(this, it) }

        // Üst alan yüksekliği hesabı
        adjustHeaderHeight()

        PageAdLoader.load(this, binding.header, StringDecoder.decode(""), 4)
        Analytics.logEvent(applicationContext, StringDecoder.decode(""))
        AnalyticsConfig.setIdentity(AnalyticsConfig.appName, StringDecoder.decode(""), StringDecoder.decode(""))

    }
    
    private fun setupFragment() {
        StatusBarUtils.setStatusBarColor(
            this,
            resources.getColor(com.tradplus.ads.ironsource.R.color.colorPrimary),
            0
        )

        val scanFragment = RunningScanFragment.newInstance(fragmentTag)
        
        // When the scan finishes, back confirmation is turned off, the progress view is hidden,
        // and the status bar colour changes.
        scanFragment.setOnScanComplete {
            dismissExitDialog()
            setBackConfirmEnabled(false)
            
            // Tamamlandığında durum çubuğu rengini değiştir
            StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.ee), 0)
            binding.progress.visibility = View.GONE
            
            ReportUtils.report(StringDecoder.decode(""))
        }
        
        supportFragmentManager.beginTransaction()
            .replace(R.id.a49, scanFragment, StringDecoder.decode(""))
            .commit()
    }
    
    /** Çıkış diyaloğu -> Result sayfasına geç */
    private fun showExitDialog(act: RunningAppManageAct, view: View) {
        Analytics.logEvent(act.applicationContext, StringDecoder.decode(""))

        // The lambda runs only when the user confirms. Finishing afterwards means back from
        // ResultActivity does not return here.
        val dlg = ExitConfirmDialog {
            val intent = Intent()
            intent.putExtra(StringDecoder.decode(""),StringDecoder.decode(""))
            intent.setClass(act, ResultActivity::class.java)
            act.startActivity(intent)
            act.finish()
        }
        dlg.show(supportFragmentManager, StringDecoder.decode(""))
    }

    /** İstatistikleri güncelle */
    private fun updateStats() {
        val running = packages.size
        binding.countText.text = String.format(getString(R.string.dp), running.toString())

        val memInfo = MemoryHelper.instance.memoryInfo
        // available stays null when MemoryHelper has no memory info.
        val available = memInfo?.let { SizeFormatter.getAvailableMemory(it) }

        binding.memoryText.text = SizeFormatter.formatMemory(this, memInfo)
        binding.totalText.text = String.format(getString(R.string.rw), available)
    }

    /** Üst alan yüksekliğini ekran boyuna göre ayarla */
    private fun adjustHeaderHeight() {
        val screenWidth = ScreenUtils.getScreenWidth(this)
        // The header keeps a 192:100 width-to-height ratio plus a fixed 70dp. For example, a
        // 1080px-wide screen gives 1080*100/192 = 562.5. At density 3, 70dp adds 210px, so the
        // total is 772.5, which toInt truncates to 772.
        val newHeight = screenWidth.toFloat() * 100 / 192 + DeviceUtils.dpToPx(this, 70.0f)
        val layoutParams = binding.header.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = newHeight.toInt()
        binding.header.layoutParams = layoutParams
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels package loading if it is still running when the activity is destroyed.
        scope.cancel()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Returns early when no row was opened. This also keeps packages from being read
            // before loadPackages has assigned it.
            if (selectedIndex == -1) return
            val pkg = packages[selectedIndex].packageName
            // The row is removed only when the checker no longer reports the package as a user
            // app. Any exception, such as an index outside packages, is swallowed and leaves the
            // list unchanged.
            if (UserAppChecker.isUserApp(applicationContext, pkg).not()) {
                adapter.removeItem(packages[selectedIndex], selectedIndex)
                selectedIndex = -1
                updateStats()
            }
        } catch (_: Exception) {}
    }

    /**
     * Paketleri yükle ve adapter’ı kur
     */
    private fun loadPackages() {
        scope.launch {
            packages = UserAppChecker.getRunningPackageList(applicationContext)

            // The click callback records the position before opening settings, so onResume can
            // check that package when the user comes back.
            adapter = RunningAppAdapter(applicationContext, packages, true) { pos ->
                selectedIndex = pos
                UserAppChecker.openAppSettings(applicationContext, packages[pos].packageName)
                Analytics.logEvent(applicationContext, StringDecoder.decode(""))
            }

            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
                // Inside apply, a bare adapter would mean the RecyclerView's own property. The
                // qualifier picks the activity's field instead.
                adapter = this@RunningAppManageAct.adapter
            }
            updateStats()
        }
    }
}
