package com.jaldevex.file.app.largefile

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.jaldevex.file.app.base.ToolBarActivity
import com.jaldevex.file.app.sp.ResultActivity
import com.jaldevex.file.data.largefile.base.BaseLargeFile
import com.jaldevex.file.utils.ATTUtil
import com.jaldevex.sweep.master.app.file.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityUtils
import unnamed.AdInitializer
import unnamed.AnalyticsConfig
import unnamed.ExpandableFileAdapter
import unnamed.FileListStore
import unnamed.GroupMapper
import unnamed.LargeFileActivityBinding
import unnamed.LargeFileGroup
import unnamed.LargeFileState
import unnamed.LiveDataHolder
import unnamed.Logger
import unnamed.ReportUtils
import unnamed.ShowCallback
import unnamed.SizeFormatter
import unnamed.StatusBarUtils
import unnamed.StoragePermissionHelper
import unnamed.StringCodec
import unnamed.Tracker
import unnamed.ViewAnimHelper

class TCLargeFileAct : ToolBarActivity() {

    private lateinit var binding: LargeFileActivityBinding

    // Whether select-all is on.
    private var selectAll = false
    private var selectedSize = 0L            // Total size of all selected files.
    // Deletion task; disposed in onDestroy.
    private var deleteDisposable: Disposable? = CompositeDisposable()
    // Polling task that waits for the scan state to change.
    private var pollDisposable: Disposable? = null
    // Last scan result.
    private var scanResult: unnamed.LargeFileState.LargeFileStatus? = null

    private var startTime = 0L

    private lateinit var adapter: ExpandableFileAdapter

    // After returning from system permission settings, whether the UI should be refreshed.
    private var needsRecheck = false

    private val tag = TCLargeFileAct::class.java.simpleName

    // Holds the scan and polling subscriptions.
    private val disposables = CompositeDisposable()

    // Shared list to keep the file list in sync with the popup list.
    private var fileListLiveData: MutableLiveData<List<LargeFileGroup>> = FileListStore.getFileList()

    // Collections for selected files used for deletion.
    private lateinit var largeFiles: MutableList<BaseLargeFile>

    // Coroutine scope for hiding the loading animation.
    private val scope = MainScope()

    // Minimum time the loading animation stays visible.
    private var timeoutMs: Long = 6000


    @SuppressLint("CheckResult")
    private fun deleteSelectedFiles() {
        deleteDisposable = Observable.create<Boolean> { emitter ->
            for (file in largeFiles) {
                file.deleteFile()
                if (file.mode == 0 || file.mode == 1)
                    runCatching { contentResolver?.delete(
                        if (file.mode == 0) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        StringCodec.decode(""), arrayOf(file.filePath)
                    ) }
            }
            emitter.onNext(true)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result) openResultAndFinish()
            }
    }

    private fun observeState() {
        // Act on the current scan state.
        val state = unnamed.LargeFileState.getState().get()
        when (state) {
            0 -> scheduleScanCheck()    // Reset, then poll.
            1 -> startPolling()         // Poll until the scan finishes.
            2 -> startScan()            // Load the finished scan result.
        }

        // LiveData: observe and respond to new scan results.
        unnamed.LiveDataHolder.getScanResult()?.observe(this) { result ->
            updateSelectedSize(result)
            val groups = GroupMapper.toGroups(result)
            fileListLiveData.value = groups
            adapter.setGroups(groups)
        }
        // LiveData: keep selected large files in sync.
        fileListLiveData.observe(this) { collectLargeFiles(it) }

        binding.deleteButton.setOnClickListener {
            if (selectedSize > 0) {
                val title    = getString(R.string.fr)
                val message  = getString(R.string.rl)
                val posBtn   = getString(R.string.fq)
                val negBtn   = getString(com.tapjoy.sdk.R.string.cancel)

                AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(posBtn) { dialog, _ ->
                        Observable.create<Unit> { _ ->
                            deleteSelectedFiles()
                        }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()
                    }
                    .setNegativeButton(negBtn) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
        }

        // Toggle select-all.
        binding.selectAllButton.setOnClickListener {
            selectAll = !selectAll
            // Adjust select-all state.
            applySelectAll()
        }
    }

    private fun checkPermissionAndLoad() {
        // Check the storage permission and request it if missing.
        if (!StoragePermissionHelper.hasAllFilesAccess(this)) {
            StoragePermissionHelper.requestAllFilesAccess(this, object : StoragePermissionHelper.ResultCallback() {
                override fun onResult(granted: Boolean) {
                    super.onResult(granted)
                    val hasPermission = StoragePermissionHelper.hasAllFilesAccess(applicationContext)
                    val attActive = ATTUtil.isAttEnabledDefault()
                    val denied = !hasPermission && !attActive

                    if (denied) {
                        // If permission is denied and ATT is inactive, exit immediately.
                        finish()
                    } else {
                        // After exiting permission settings, only grants (or active ATT) trigger a reload—denials do not.
                        needsRecheck = true
                        startActivity(Intent(this@TCLargeFileAct, TCLargeFileAct::class.java))
                    }
                }
            })
        } else {
            // On startup, already hold permission—scan immediately.
            observeState()
        }
    }

    private fun updateSelectedSize(result: unnamed.LargeFileState.LargeFileStatus) {
        selectedSize = 0L
        // Count all scanned files only when select-all is on.
        if (selectAll) {
            selectedSize = result.stats.values.sumOf { it.totalSize.get() }
        }
        val formatted = SizeFormatter.format(selectedSize)
        binding.sizeText.text = formatted
    }

    private fun startScan() {
        Log.d(tag, StringCodec.decode(""))
        val scan = Observable.create<Any> { emitter ->
            scanResult = unnamed.LargeFileState.loadResult()
            emitter.onNext(Any())
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            scan.subscribe(
                { _: Any ->
                    Log.d(tag, StringCodec.decode(""))

                    unnamed.LiveDataHolder.getScanResult()?.setValue(scanResult)
                    scanResult?.let { onScanResult(it) }
                },
                { t -> Log.e(tag, t.localizedMessage) },
                { Log.d(tag, StringCodec.decode("")) }
            )
        )
    }

    private fun onScanResult(result: unnamed.LargeFileState.LargeFileStatus) {
        if (unnamed.ActivityUtils.isFinishingOrDestroyed(this)) return
        val totalSize = result.stats.values.sumOf { it.totalSize.get() }

        // Display the total size.
        binding.sizeText.text = SizeFormatter.format(totalSize)

        // Handle scan result.
        if (totalSize <= 0) {
            // No large files found: show the result page and exit.
            openResultAndFinish()
            finish()
        } else {
            // Display the large files.
            hideLoadingAnim()
        }
    }

    private fun initViews() {
        binding = LargeFileActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Register the title bar.
        initToolbar(binding.titleBar, getString(R.string.k1))

        // Offset the top bar by the status bar height.
        findViewById<ViewGroup>(R.id.a3p).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        // Load and play the Lottie scanning animation.
        initLottieAnim()

        // Set the list layout manager to a linear layout.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Create the adapter; clicking a group toggles its expansion.
        adapter = ExpandableFileAdapter(this, mutableListOf(), supportFragmentManager, fileListLiveData).apply {
            setOnGroupClickListener { adapter, _, position ->
                val expandableAdapter = adapter as ExpandableFileAdapter
                if (expandableAdapter.isGroupExpanded(position)) {
                    expandableAdapter.collapseGroup(position)
                } else {
                    expandableAdapter.expandGroup(position)
                }
            }
        }
        binding.recyclerView.adapter = adapter
    }

    private fun initLottieAnim() {
        ViewAnimHelper.start(binding.scanStateView, "")

        startTime = System.currentTimeMillis()

        val composition = LottieComposition.Factory.fromFileSync(this, StringCodec.decode(""))
        composition?.let {
            binding.animView.setComposition(it)
        }
        binding.animView.repeatCount = LottieDrawable.INFINITE
        binding.animView.playAnimation()

        binding.contentView.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun openResultAndFinish() {
        if (!unnamed.ActivityUtils.isFinishingOrDestroyed(this)) {
            val intent = Intent(this, ResultActivity::class.java)
            intent.putExtra(StringCodec.decode(""), StringCodec.decode(""))
            startActivity(intent)
        }
        finish()
    }

    private fun scheduleScanCheck() {
        Log.d(tag, StringCodec.decode(""))
        disposables.add(
            Observable.just(1)
                .observeOn(Schedulers.io())
                .subscribe { ScanResetCallback(it) }
        )

        startPolling()
    }

    private fun startPolling() {
        Log.d(tag, StringCodec.decode(""))
        pollDisposable = Observable.interval(500, 500, TimeUnit.MILLISECONDS)
            .take(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (unnamed.LargeFileState.getState().get() == 2) {
                        pollDisposable?.dispose()
                        startScan()
                    }
                },
                { t -> Log.e(tag, t.localizedMessage) },
                {
                    hideLoadingAnim()
                }
            )
        disposables.add(pollDisposable!!)
    }

    private fun collectLargeFiles(fileList: List<LargeFileGroup>) {
        largeFiles = mutableListOf()
        var submitSize = 0L
        fileList.forEach { group ->
            val files = group.files
            // Sort files in the group by size, largest first.
            if (files.size > 1) files.sortWith(SizeDescComparator())
            group.files.forEach {
                if (it.isSelected) {
                    submitSize += it.file.size
                    largeFiles.add(it.file)
                }
            }
        }
        // Update file-selection metadata and info.
        selectedSize = submitSize
        binding.deleteButton.text = getString(R.string.fu) + " " + SizeFormatter.format(selectedSize)
    }

    private fun applySelectAll() {
        // Reflect the select-all state on the button.
        binding.selectAllButton.isSelected = selectAll

        // Set the select-all state for all large files.
        fileListLiveData.value?.forEach {
            it.setSelected(selectAll)
            it.files.forEach { file ->
                file.isSelected = selectAll
            }
        }
        // Refresh the file list.
        adapter.setGroups(fileListLiveData.value)
        // Re-record the files marked for deletion.
        fileListLiveData.value?.let { collectLargeFiles(it) }
    }

    private fun hideLoadingAnim() {
        scope.launch {
            val consumed = System.currentTimeMillis() - startTime
            if (consumed < timeoutMs) withContext(Dispatchers.IO) {
                delay(timeoutMs - (System.currentTimeMillis() - startTime))
            }
            // Show the result placement first when it is ready.
            if (Tracker.isReady(this@TCLargeFileAct, StringCodec.decode(""))) {
                Tracker.show(this@TCLargeFileAct, StringCodec.decode(""), object : ShowCallback() {

                    override fun onFinished(key: String, pos: String) {
                        super.onFinished(key, pos)
                        Tracker.reload(this@TCLargeFileAct, StringCodec.decode(""))
                    }
                })
                // Wait 300 ms before revealing the list.
                withContext(Dispatchers.IO) { delay(300) }
            }

            binding.contentView.visibility = View.VISIBLE
            binding.loadingView.visibility = View.GONE
            binding.animView.cancelAnimation()
            this@TCLargeFileAct.setBackConfirmEnabled(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 257) {
            StoragePermissionHelper.cancelPendingCheck()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTransparentStatusBar(true)
        super.onCreate(savedInstanceState)
        Logger.log(tag, StringCodec.decode(""))
        initViews()
        checkPermissionAndLoad()

        Tracker.preload(this, StringCodec.decode(""), null)

        AdInitializer.getInstance(this).initialize()
        ReportUtils.report(StringCodec.decode(""))

        AnalyticsConfig.setIdentity(
            AnalyticsConfig.appName,
            StringCodec.decode(""),
            StringCodec.decode("")
        )
    }

    override fun onDestroy() {
        // Release any pending tasks to prevent leaks.
        if (!disposables.isDisposed) disposables.dispose()
        if (!deleteDisposable!!.isDisposed) deleteDisposable!!.dispose()

        super.onDestroy()
        binding.animView.cancelAnimation()
        scope.cancel()
    }

    override fun onResume() {
        super.onResume()
        if (needsRecheck) {
            needsRecheck = false
            val hasPermission = StoragePermissionHelper.hasAllFilesAccess(this)
            if (!hasPermission) {
                // Without permission but with ATT enabled, wait and then show the result page.
                if (ATTUtil.isAttEnabledDefault()) {
                    scope.launch {
                        // Keep the loading UI for the minimum time, then jump to the next page.
                        withContext(Dispatchers.IO) { delay(timeoutMs) }
                        openResultAndFinish()
                    }
                } else {
                    finish()
                }
            } else {
                observeState()
            }
        }
    }
}
