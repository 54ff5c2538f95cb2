/*
 * Shows one category of cleanable app files as an expandable, checkable list, and deletes the
 * files the user ticks once they confirm. The category comes from the launching intent and keys
 * both the toolbar title and the cached map in ClearResultStore that feeds the list. Each checkbox
 * change rebuilds the selection and its total size, which is shown on the clear button. Confirming
 * plays a looping animation while deletion runs on IO alongside a four-second wait. Afterwards the
 * result screen opens, the list is rebuilt from the remaining files, and the cached map is
 * republished with this category's updated list.
 */
package com.jaldevex.file.app.appspecialoptimize.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.jaldevex.file.app.base.ToolBarActivity
import com.jaldevex.file.app.sp.ResultActivity
import com.jaldevex.sweep.master.app.file.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityUtils
import unnamed.Analytics
import unnamed.AppClearDetailBinding
import unnamed.AppClearRepository
import unnamed.ApplicationClearManager
import unnamed.BackgroundTask
import unnamed.CheckableGroupAdapter
import unnamed.ChildItem
import unnamed.ChildViewHolder
import unnamed.ClearResultStore
import unnamed.CleanEvent
import unnamed.ExpandableAdapterBase
import unnamed.GroupData
import unnamed.MainThreadScheduler
import unnamed.PermissionManager
import unnamed.SizeFormatter
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.ToastUtils

/**
 * Subclasses decide only how groups are rendered, through createAdapter and createLayoutManager.
 * Permission checks, selection, deletion and the cache update stay in this class.
 */
abstract class AppClearDetailBaseActivity : ToolBarActivity() {
    private lateinit var binding: AppClearDetailBinding
    /**
     * Starts as the APK category until initView reads the intent extra. It is the key into
     * ClearResultStore's map and picks the title.
     */
    private var type =
        ApplicationClearManager.getApkCategory()
    /**
     * Holds the total bytes of checked children. It is recomputed from zero on every group change
     * and reset to zero after a deletion. The clear button refuses to act while it is zero or
     * less.
     */
    private var clearedSize: Long = 0
    private var filePath: String = ""
    /**
     * Main-thread scope for UI work, cancelled in onDestroy so pending UI updates stop with the
     * activity.
     */
    private val scope: CoroutineScope = MainScope()
    /**
     * Replaced with a fresh list on each group change; deleteChooseFile walks it.
     */
    private var selectedFiles = mutableListOf<ChildItem>()

    /**
     * Switches the screen to the animation first, then does the slow work off the main thread.
     */
    private fun cleanSelectedFiles() {
        showScanAnimation()

        CoroutineScope(Dispatchers.IO).launch {
            val applicationClearTotalData = ClearResultStore
                .data.value?.get(type)
            // Deletion runs alongside a minimum display time for the scan animation.
            val minimumTime = async { waitMinimumTime() }
            val deletion = async { deleteChooseFile(applicationClearTotalData) }
            // The wait is awaited before the deletion result, so the result screen appears no
            // sooner than four seconds after confirming. For example, a one-second deletion still
            // shows results at four seconds, while a six-second deletion shows them at six.
            val waited = minimumTime.await()
            if (!waited) {
                return@launch
            }
            val groupData = deletion.await()
            startDeleteResult(groupData, applicationClearTotalData)
        }
    }

    /**
     * Suspends four seconds and reports true; the caller continues only on true.
     */
    private suspend fun waitMinimumTime(): Boolean {
        delay(4000)
        return true
    }

    private fun initView() {
        val intent = intent
        if (intent != null) {
            // Falls back to the APK category when the extra is missing.
            type = intent.getStringExtra(
                ApplicationClearManager
                    .getDataDirectoryName()
            ) ?: ApplicationClearManager.getApkCategory()
            // Used only as a parameter of the analytics events.
            filePath = intent.getStringExtra(
                StringDecoder.decode("")) ?: ""
        }

        val topBar: ViewGroup = findViewById(R.id.a3p)
        // Top padding equal to the status bar height keeps the bar clear of the transparent status
        // bar requested in onCreate.
        topBar.setPadding(
            0, StatusBarUtils.getStatusBarHeight(this), 0, 0
        )

        // A category outside the four known ones gets an empty title.
        val title = when (type) {
            ApplicationClearManager.getApkCategory() -> getString(R.string.jk)
            ApplicationClearManager.getThumbnailCategory() -> getString(R.string.s1)
            ApplicationClearManager.getAdCategory() -> getString(R.string.in_)
            ApplicationClearManager.getLogCategory() -> getString(R.string.ds)
            else -> ""
        }

        initToolbar(binding.titleView, title)

        binding.clearButton.setOnClickListener { v -> onClearButtonClick(v) }
    }

    private fun onClearButtonClick(v: View?) {
        // With nothing selected, a toast is shown instead of the confirmation dialog.
        if (clearedSize <= 0) {
            ToastUtils.show(
                this,
                getString(R.string.ox)
            )
            return
        }
        // Deletion starts only from the positive button; the negative button just dismisses the
        // dialog.
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.fr)
            .setMessage(R.string.rl)
            .setPositiveButton(getString(R.string.fq)) { _, _ ->
                BackgroundTask.create<Boolean> { cleanSelectedFiles() }
                    .observeOn(MainThreadScheduler.getMainScheduler())
                    .subscribe()
            }
            .setNegativeButton(getString(com.tapjoy.sdk.R.string.cancel)) { di, which -> di.dismiss() }
            .create()
        dialog.show()
    }

    /**
     * Requests the permission only when the check fails. It runs on create and again when the
     * result screen returns.
     */
    private fun ensureStoragePermission() {
        val context = applicationContext
        val hasStorage = PermissionManager.checkPermission(context, StringDecoder.decode(""))
        if (!hasStorage) {
            PermissionManager.requestPermission(context, StringDecoder.decode(""))
        }
    }

    /**
     * Subclasses may return null; the listeners below are then not attached and no selection can
     * be made.
     */
    abstract fun createAdapter(groupListData: List<GroupData>): CheckableGroupAdapter?
    abstract fun createLayoutManager(adapter: CheckableGroupAdapter?): RecyclerView.LayoutManager?

    private fun setupRecyclerView(groupListData: MutableList<GroupData>) {
        val adapter = createAdapter(groupListData)
        // The adapter is created first because createLayoutManager receives it.
        val layoutManager: RecyclerView.LayoutManager? = createLayoutManager(adapter)
        binding.recyclerView.layoutManager = layoutManager
        adapter?.setOnGroupClickListener { groupAdapter, holder, position -> onGroupClick(groupAdapter, holder, position) }
        binding.recyclerView.adapter = adapter
        adapter?.setOnGroupChangeListener(object : CheckableGroupAdapter.OnGroupChangeListener {
            // Recomputes from scratch on each callback. Two checked children of 300 and 700 bytes
            // give clearedSize 1000 and two selected files; unchecking the first leaves 700 and
            // one file. Every group entry must be non-null.
            override fun onGroupChanged(list: List<GroupData?>?) {
                clearedSize = 0
                selectedFiles = mutableListOf()
                for (groupData in list.orEmpty()) {
                    for (childItem in groupData!!.children) {
                        if (childItem.isChecked) {
                            clearedSize += childItem.size
                            selectedFiles.add(childItem)
                        }
                    }
                }
                binding.clearButton.text =
                    getString(R.string.fu) + " " + SizeFormatter.format(
                        clearedSize
                    )
            }
        })
    }

    private fun onGroupClick(groupAdapter: ExpandableAdapterBase, holder: ChildViewHolder, position: Int) {
        // The cast holds because this listener is registered only on a CheckableGroupAdapter in
        // setupRecyclerView.
        val checkableGroupAdapter = groupAdapter as CheckableGroupAdapter
        if (checkableGroupAdapter.isGroupExpanded(position)) {
            checkableGroupAdapter.collapseGroup(position)
        } else {
            checkableGroupAdapter.expandGroup(position)
        }
    }

    /**
     * Only successfully deleted items leave the category list, so failed ones reappear after the
     * reload. The list is edited in place, and it is the same object held in ClearResultStore's
     * map. Groups are then rebuilt from what remains. The list must be non-null whenever any
     * deletion succeeds.
     */
    private suspend fun deleteChooseFile(applicationClearTotalData: MutableList<ChildItem>?): MutableList<GroupData> {
        val result = withContext(Dispatchers.IO) {
            for (childItem in selectedFiles) {
                val deleteSuccess =
                    ApplicationClearManager.deleteFile(childItem.path)
                if (deleteSuccess) {
                    if (applicationClearTotalData!!.contains(childItem)) {
                        applicationClearTotalData.remove(childItem)
                    }
                }
            }
            val groupData = AppClearRepository.instance.loadGroupData(
                this@AppClearDetailBaseActivity,
                applicationClearTotalData
            )
            groupData
        }
        return result
    }

    private fun showScanAnimation() {
        // The animation is loaded synchronously. If loading yields null, the views are not
        // switched and no animation plays.
        val animationComposition = LottieComposition.Factory.fromFileSync(
            this,
            StringDecoder.decode("")
        )
        if (animationComposition != null) {
            binding.scanAnimation.setComposition(animationComposition)
            binding.scanAnimation.repeatCount = LottieDrawable.INFINITE

            binding.scanAnimation.playAnimation()
            binding.resultView.visibility = View.GONE
            binding.scanInfoView.visibility = View.VISIBLE
            binding.scanAnimation.visibility = View.VISIBLE
        }
    }

    private suspend fun startDeleteResult(
        groupData: MutableList<GroupData>,
        applicationClearTotalData: MutableList<ChildItem>?
    ) {
        val intent = Intent(this, ResultActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        // Request code 12345 is matched in onActivityResult. The one-second delay runs before the
        // list is shown again.
        startActivityForResult(intent, 12345)
        delay(1000)
        scope.launch() {
            binding.resultView.visibility = View.VISIBLE
            binding.scanAnimation.visibility = View.GONE
            binding.scanInfoView.visibility = View.GONE
            binding.scanAnimation.cancelAnimation()
            val appClearCacheData = ClearResultStore.data
            // Copies every other category's entry unchanged and puts this category's updated list
            // under its key. If the cache value is null, the published map is empty.
            val map = HashMap<String, MutableList<ChildItem>?>()
            val appClearCacheDataValue = appClearCacheData.value
            setupRecyclerView(groupData)
            // The button label is reset to a zero size, since the deleted selection no longer
            // applies.
            clearedSize = 0
            binding.clearButton.text =
                getString(R.string.fu) + " " + SizeFormatter
                    .format(clearedSize)
            appClearCacheDataValue?.forEach() {
                if (!TextUtils.equals(it.key, type)) {
                    map[it.key] = it.value
                } else {
                    map[type] = applicationClearTotalData!!
                }
            }
            (ClearResultStore.data as MutableLiveData<HashMap<String, MutableList<ChildItem>?>>).value = map
            Analytics.logEvent(
                this@AppClearDetailBaseActivity,
                StringDecoder.decode(""), filePath
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the result screen returns, storage permission is checked again.
        if (requestCode == 12345) {
            ensureStoragePermission()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transparent status bar is set before super.onCreate; initView then pads the top bar
        // for it.
        setTransparentStatusBar(true)
        super.onCreate(savedInstanceState)
        binding = AppClearDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy, so CleanEvent is received only while the
        // activity exists.
        EventBus.getDefault().register(this)
        // initView must run before initData, because it sets type, which initData reads.
        initView()
        initData()
        Analytics.logEvent(this, StringDecoder.decode(""), filePath)
        ensureStoragePermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        binding.scanAnimation.cancelAnimation()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. It closes this screen if it is still alive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CleanEvent) {
        if (ActivityUtils.isAlive(this)) {
            finish()
        }
    }

    private fun initData() {
        scope.launch() {
            // An unset cache gives an empty map, so loadGroupData receives null for this category.
            val value = ClearResultStore.data
                .value ?: mutableMapOf()
            val groupDataList: MutableList<ChildItem>? = value[type]
            val groupData = AppClearRepository.instance.loadGroupData(this@AppClearDetailBaseActivity, groupDataList)
            setupRecyclerView(groupData)
        }
    }
}
