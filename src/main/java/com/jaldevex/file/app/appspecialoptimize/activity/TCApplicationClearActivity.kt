/*
 * Runs a cleanup screen for the files tied to sourcePath. Once all-files access is held, it loads
 * categorized items while a looping Lottie animation plays for at least four seconds. It then
 * publishes the map through ClearResultStore.data, whose observer fills in the per-category sizes
 * and counts. The clean button replays the animation, deletes the default category's files on the
 * IO dispatcher, republishes what remains and opens the result page. If access is missing at
 * start, loading waits for the permission flow, which relaunches this activity and defers initData
 * to onResume through needRecheck.
 */
package com.jaldevex.file.app.appspecialoptimize.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieComposition
import com.jaldevex.file.app.base.ToolBarActivity
import com.jaldevex.file.app.sp.ResultActivity
import com.jaldevex.file.utils.ATTUtil
import com.jaldevex.sweep.master.app.file.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityTcApplicationClearBinding
import unnamed.Analytics
import unnamed.AnalyticsConfig
import unnamed.ApplicationClearManager
import unnamed.ChildItem
import unnamed.ClearResultStore
import unnamed.LocalizedStrings
import unnamed.ReportUtils
import unnamed.SizeFormatter
import unnamed.StatusBarUtils
import unnamed.StoragePermissionHelper
import unnamed.StringDecoder
import unnamed.Tracker
import unnamed.ViewAnimHelper
import java.util.HashMap

class TCApplicationClearActivity : ToolBarActivity() {

    /**
     * Main-thread scope used for every UI update made after background work; onDestroy cancels it,
     * which drops pending launches such as the delayed result-page open in onResume.
     */
    private val scope = MainScope()

    private lateinit var binding: ActivityTcApplicationClearBinding
    /**
     * Read from the launching intent in initView, before initData uses it; it is passed to the
     * loader, the detail screens and analytics.
     */
    private var sourcePath = ""
    /**
     * Bytes actually deleted, summed across clean presses; updateSizeViews checks it to decide
     * whether an empty result still needs the result page.
     */
    private var totalSize: Long = 0
    /**
     * Set only when the permission callback relaunches this screen; onResume consumes it once.
     */
    private var needRecheck = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 257 is handled here; every other result just goes to the superclass.
        if (requestCode == 257) {
            StoragePermissionHelper.cancelPendingCheck()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        setTransparentStatusBar(true)
        super.onCreate(savedInstanceState)
        binding = ActivityTcApplicationClearBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView runs before the permission check so sourcePath and the loading state exist
        // before any data is loaded.
        initView()

        if (!StoragePermissionHelper.hasAllFilesAccess(this)) {
            StoragePermissionHelper.requestAllFilesAccess(this, object : StoragePermissionHelper.ResultCallback() {
                override fun onResult(granted: Boolean) {
                    super.onResult(granted)

                    // Finishes only when access is still missing and the ATT default is off;
                    // otherwise it relaunches itself.
                    if (!StoragePermissionHelper.hasAllFilesAccess(applicationContext) && !ATTUtil.isAttEnabledDefault()) {
                        finish()
                    } else {
                        needRecheck = true
                        // With CLEAR_TOP and SINGLE_TOP the existing instance on top is reused
                        // instead of stacking a new one, so its onResume sees needRecheck.
                        startActivity(Intent(this@TCApplicationClearActivity, TCApplicationClearActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                    }
                }
            })
        } else {
            initData()
        }

        ReportUtils.reportEvent(StringDecoder.decode(""))
        AnalyticsConfig.setIdentity(AnalyticsConfig.appName, sourcePath, StringDecoder.decode(""))
    }


    /**
     * Fixed minimum animation time; it always returns true, so callers' early-return checks never
     * fire.
     */
    private suspend fun defaultAnim(): Boolean {
        delay(4000)
        return true
    }

    /**
     * Deletes only default-category files, then builds a new map. Other categories keep their
     * lists unchanged, and the default category keeps only the items whose delete failed. Example:
     * default holds a (10 bytes) and b (20 bytes) and only a deletes, so totalSize grows by 10 and
     * default becomes [b]. A null store value yields an empty map.
     */
    private suspend fun deleteAppClearFileData(): HashMap<String, MutableList<ChildItem>> {
        val map = ClearResultStore.data.value
        val appClearData = HashMap<String, MutableList<ChildItem>>()
        withContext(Dispatchers.IO) {
            val defaultDataList = map?.get(ApplicationClearManager.getDefaultCategory())
            val deletedPaths = ArrayList<String>()
            val defaultData = ArrayList<ChildItem>()
            defaultDataList?.forEach {
                if (ApplicationClearManager.deleteFile(it.path)) {
                    deletedPaths.add(it.path)
                    totalSize += it.size
                }
            }

            map?.forEach {
                if (!TextUtils.equals(it.key, ApplicationClearManager.getDefaultCategory())) {
                    appClearData[it.key] = it.value
                } else {
                    it.value.forEach { childItem ->
                        if (!deletedPaths.contains(childItem.path)) {
                            defaultData.add(childItem)
                        }
                    }
                    appClearData[it.key] = defaultData
                }
            }
        }
        return appClearData
    }

    private suspend fun getAppClearData(): HashMap<String, MutableList<ChildItem>> {
        return ApplicationClearManager.loadAppClearData(sourcePath)
    }


    /**
     * Sends the category under the getDataDirectoryName key plus the source path; c picks the grid
     * or long-item detail layout.
     */
    private fun <T> openDetail(category: String, c: Class<T>) {
        val intent = Intent(this, c)
        intent.putExtra(ApplicationClearManager.getDataDirectoryName(), category)
        intent.putExtra(StringDecoder.decode(""), sourcePath)
        startActivity(intent)
    }

    /**
     * Does not finish this activity; each caller decides that.
     */
    private fun openResultPage() {
        val intent = Intent(this, ResultActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        startActivity(intent)
    }

    private fun initData() {
        Tracker.init(this, StringDecoder.decode(""))
        // A fresh LiveData discards results from an earlier run before the observer below is
        // attached.
        ClearResultStore.data = MutableLiveData()

        // Loads the data while the scan animation plays, then shows it once the animation is done.
        CoroutineScope(Dispatchers.IO).launch {
            val defaultAnimRequest = async { defaultAnim() }
            val appClearData = async { getAppClearData() }
            // Awaiting the animation first makes results appear after at least 4 s even when
            // loading is faster; a slower load extends the wait.
            val result = defaultAnimRequest.await()
            if (!result) {
                return@launch
            }

            val defaultData = appClearData.await()

            loadFinishRefresh(defaultData, false)
        }

        // Registered after the launch but safe, because the value is set on the main thread at
        // least 5 s later (4000 ms plus 1000 ms). The lifecycle owner removes it on destroy.
        ClearResultStore.data.observe(this) {
            updateSizeViews(it)
        }
    }

    private fun initView() {
        intent?.let {
            // A missing extra falls back to a decoded default rather than null.
            sourcePath = it.getStringExtra(StringDecoder.decode("")) ?: StringDecoder.decode("")
        }

        val preAppBar = findViewById<ViewGroup>(R.id.a3p)

        // Top padding equals the status-bar height because onCreate made the status bar
        // transparent.
        preAppBar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        initToolbar(binding.toolbar, sourcePath)
        showAnimState(StringDecoder.decode(""), getString(R.string.q_))

        // Deletion runs alongside the 4 s animation, and isJunkClean=true makes loadFinishRefresh
        // open the result page.
        binding.cleanButton.setOnClickListener {
            showAnimState(StringDecoder.decode(""), getString(R.string.q5))
            CoroutineScope(Dispatchers.IO).launch {
                val defaultAnimRequest = async { defaultAnim() }
                val deleteData = async { deleteAppClearFileData() }

                val result = defaultAnimRequest.await()
                if (!result) {
                    return@launch
                }

                val defaultData = deleteData.await()
                loadFinishRefresh(defaultData, true)
            }
            Analytics.track(this, StringDecoder.decode(""), StringDecoder.decode(""))
        }

        // APK and thumbnail rows open the grid detail; log and ad rows open the long-item detail.
        binding.categoryPanel.apkItem.setOnClickListener {
            openDetail(ApplicationClearManager.getApkCategory(), TCAppClearDetailGridActivity::class.java)
        }
        binding.categoryPanel.thumbnailItem.setOnClickListener {
            openDetail(ApplicationClearManager.getThumbnailCategory(), TCAppClearDetailGridActivity::class.java)
        }
        binding.categoryPanel.logItem.setOnClickListener {
            openDetail(ApplicationClearManager.getLogCategory(), TCAppClearDetailLongItemActivity::class.java)
        }
        binding.categoryPanel.adItem.setOnClickListener {
            openDetail(ApplicationClearManager.getAdCategory(), TCAppClearDetailLongItemActivity::class.java)
        }

        if (!TextUtils.isEmpty(sourcePath)) {
            Analytics.track(this, StringDecoder.decode(""), sourcePath)
        }

    }

    /**
     * Called from IO coroutines. The clean path opens the result page at once, and the scan path
     * tracks an event only for a non-empty map. After one second it moves to the main scope, swaps
     * layouts and publishes data, which triggers updateSizeViews.
     */
    private suspend fun loadFinishRefresh(data: HashMap<String, MutableList<ChildItem>>?,isJunkClean : Boolean) {
        if(isJunkClean){
            openResultPage()
        }else if (data!=null && data.size > 0){
            Analytics.track(this, StringDecoder.decode(""), sourcePath)
        }

        delay(1000)

        scope.launch {
            binding.resultLayout.setVisibility(View.VISIBLE)
            binding.loadingLayout.setVisibility(View.GONE)
            // LiveData.setValue must run on the main thread, which is why this block runs in the
            // MainScope.
            ClearResultStore.data.value = data
            binding.lottieView?.cancelAnimation()
            setBackConfirmEnabled(false)
        }


    }

    /**
     * Summarizes five categories; each !! throws if summarizeCategory returns null. Example:
     * default 30 MB, apk 10 MB, log 5 MB gives a sum of 45 MB and otherSize of 15 MB, and the
     * thumbnail and ad rows are hidden.
     */
    private fun updateSizeViews(pathContent: HashMap<String, MutableList<ChildItem>>) {

        val manager = ApplicationClearManager
        val defaultData = manager.summarizeCategory(manager.getDefaultCategory(), pathContent)!!
        val apkData = manager.summarizeCategory(manager.getApkCategory(), pathContent)!!
        val thumbnail = manager.summarizeCategory(manager.getThumbnailCategory(), pathContent)!!
        val log = manager.summarizeCategory(manager.getLogCategory(), pathContent)!!
        val ad = manager.summarizeCategory(manager.getAdCategory(), pathContent)!!
        val sum = defaultData.size + apkData.size + thumbnail.size + log.size + ad.size
        binding.totalSizeText.text = Html.fromHtml(getString(R.string.j1, SizeFormatter.format(sum)))
        val otherSize = sum - defaultData.size//归为默认的所有应该计算在清理下方的总大小里（排除默认自己）
        binding.categoryPanel.otherTitleText.text = LocalizedStrings.getLocalizedString(this, StringDecoder.decode(""))
        binding.categoryPanel.otherSizeText.text = SizeFormatter.format(otherSize)

        binding.defaultInfoText.text = String.format(getString(R.string.jo), defaultData.count) + StringDecoder.decode("") + SizeFormatter.format(defaultData.size)

        binding.loadingLayout.visibility = View.GONE

        if (sum <= 0) {
            // With nothing left, the result page opens here only when no bytes were deleted, as
            // after an empty initial scan; after a clean that deleted files, loadFinishRefresh has
            // already opened it.
            if (totalSize <= 0) openResultPage()
            finish()
        } else {
            binding.contentLayout.visibility = View.VISIBLE

            // Rows are only ever hidden here; a later update never makes them visible again.
            if (defaultData.size <= 0) {
                binding.defaultLayout.visibility = View.GONE
            }

            if (otherSize <= 0) {
                binding.categoryPanel.otherLayout.visibility = View.GONE
            } else {
                if (apkData.size <= 0) {
                    binding.categoryPanel.apkItem.visibility = View.GONE
                }
                if (thumbnail.size <= 0) {
                    binding.categoryPanel.thumbnailItem.visibility = View.GONE
                }
                if (log.size <= 0) {
                    binding.categoryPanel.logItem.visibility = View.GONE
                }
                if (ad.size <= 0) {
                    binding.categoryPanel.adItem.visibility = View.GONE
                }
            }


            binding.defaultSizeText.text = SizeFormatter.format(defaultData.size)

            binding.categoryPanel.apkCountText.text = String.format(getString(R.string.jo), apkData.count)
            binding.categoryPanel.apkSizeText.text = SizeFormatter.format(apkData.size)
            binding.categoryPanel.thumbnailCountText.text = String.format(getString(R.string.jo), thumbnail.count)
            binding.categoryPanel.thumbnailSizeText.text = SizeFormatter.format(thumbnail.size)
            binding.categoryPanel.logCountText.text = String.format(getString(R.string.jo), log.count)
            binding.categoryPanel.logSizeText.text = SizeFormatter.format(log.size)
            binding.categoryPanel.adCountText.text = String.format(getString(R.string.jo), ad.count)
            binding.categoryPanel.adSizeText.text = SizeFormatter.format(ad.size)
        }
    }

    private fun showAnimState(code: String, title: String) {
        ViewAnimHelper.start(binding.headerView, "")


        // Loads the asset named by code synchronously on the main thread; a null composition
        // leaves the old animation but still shows the loading layout.
        LottieComposition.Factory.fromFileSync(this, code)?.let { composition ->
            binding.lottieView.setComposition(composition)
            binding.lottieView.repeatCount = ValueAnimator.INFINITE
            binding.lottieView.playAnimation()
        }

        binding.loadingLayout.visibility = View.VISIBLE
        binding.resultLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.animTitleText.text = title
    }


    override fun onDestroy() {
        super.onDestroy()

        scope.cancel()
        binding.lottieView?.cancelAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag first means later resumes do nothing. Without access, the ATT default
        // decides between showing the result page after 4 s and finishing; with access, data loads
        // now.
        if (needRecheck) {
            needRecheck = false
            if (!StoragePermissionHelper.hasAllFilesAccess(this)) {
                if (ATTUtil.isAttEnabledDefault()) {
                    scope.launch {
                        delay(4000)
                        openResultPage()
                        finish()
                    }
                } else {
                    finish()
                }
            } else {
                initData()
            }
        }
    }

}
