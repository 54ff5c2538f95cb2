/*
 * Shows a storage-usage card with up to four file thumbnails and a set of category entries, and
 * opens a browsing screen for whichever entry is tapped. Each click set up in initViews goes to
 * onViewClicked, which maps the view id to a target key. checkPermissionAndOpen then requests
 * all-files access and calls startTargetActivity only once that access is confirmed, and
 * startTargetActivity builds and fires the intent. Usage figures and thumbnails are reloaded on
 * the fragment's MainScope on every onResume and whenever the page becomes visible to the user.
 * onDestroyView cancels that scope, swaps in a fresh one so later loads can still launch, and
 * releases StorageSpace.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.file.organize.content.ContentIds
import com.file.organize.content.ZFileBean
import com.file.organize.uinew.BrowseDetailActivity
import com.file.organize.uinew.UserAppActivity
import com.jaldevex.file.app.filemanager.activitys.BrowseActivity
import com.jaldevex.file.app.safePhoto.roundedimageview.RoundedImageView
import com.jaldevex.sweep.master.app.file.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class FileMgrFragment : BaseFragment() {

    /**
     * A var because onDestroyView replaces the cancelled scope; a cancelled scope would start no
     * further coroutines.
     */
    private var scope = MainScope()
    /**
     * Extra key under which startTargetActivity puts the screen title for BrowseDetailActivity.
     */
    private var titleKey: String = StringDecoder.decode("")
    /**
     * Extra key under which startTargetActivity puts the array of content types for
     * BrowseDetailActivity.
     */
    private var itemsKey: String = StringDecoder.decode("")
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FileMgrBinding

    companion object Factory {
        @JvmStatic
        fun getInstance(): FileMgrFragment {
            // Returns a new instance on each call, with no arguments bundle.
            return FileMgrFragment()
        }
    }

    /**
     * Does nothing if the activity is null or already finishing, so no intent is started from a
     * closing host.
     */
    private fun startTargetActivity(activity: Activity?, targetKey: String) {
        if (activity != null && !activity.isFinishing) {
            val intent = Intent()
            // The target key itself travels as an extra, so the started screen can tell which
            // entry opened it.
            intent.putExtra(StringDecoder.decode(""), targetKey)
            // Branches are compared by string equality in order, and the first matching one sets
            // the class and extras.
            when (targetKey) {
                StringDecoder.decode("") -> {
                    intent.setClass(activity, UserAppActivity::class.java)
                }
                StringDecoder.decode("") -> {
                    intent.setClass(activity, BrowseActivity::class.java)
                }
                StringDecoder.decode("") -> {
                    Analytics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                    intent.setClass(activity, BrowseDetailActivity::class.java)
                    // getString resolves through the fragment, so this needs the fragment to be
                    // attached.
                    intent.putExtra(titleKey, getString(R.string.it))
                    intent.putExtra(itemsKey, arrayOf(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")))
                }
                StringDecoder.decode("") -> {
                    Analytics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                    intent.setClass(activity, BrowseDetailActivity::class.java)
                    intent.putExtra(titleKey, getString(R.string.iu))
                    intent.putExtra(itemsKey, arrayOf(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")))
                }
                StringDecoder.decode("") -> {
                    intent.setClass(activity, BrowseDetailActivity::class.java)
                    intent.putExtra(titleKey, getString(R.string.oi))
                    // The same previewTypes list drives refreshThumbnails, so this entry lists the
                    // same kinds of files that the thumbnail row shows.
                    intent.putExtra(itemsKey, ContentIds.previewTypes)
                }
                StringDecoder.decode("") -> {
                    intent.setClass(activity, BrowseDetailActivity::class.java)
                    intent.putExtra(titleKey, getString(R.string.ir))
                    intent.putExtra(itemsKey, ContentIds.detailTypes)
                    // Beside the type list, this branch adds two more extras, each a five-element
                    // string array.
                    intent.putExtra(
                        StringDecoder.decode(""),
                        arrayOf(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")))
                    intent.putExtra(
                        StringDecoder.decode(""),
                        arrayOf(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")))
                }
                StringDecoder.decode("") -> {
                    intent.setClass(activity, BrowseDetailActivity::class.java)
                    intent.putExtra(titleKey, getString(R.string.iq))
                    intent.putExtra(
                        itemsKey, arrayOf(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")))
                }
                StringDecoder.decode("") -> {
                    intent.setClass(activity, BrowseDetailActivity::class.java)
                    intent.putExtra(titleKey, getString(R.string.`is`))
                    intent.putExtra(itemsKey, arrayOf(
                        StringDecoder.decode("")))
                }
                else -> null
            }

            // Runs after the when, whichever branch was taken.
            activity.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the 257 result cancels the pending check in StoragePermissionHelper; other request
        // codes go to the superclass alone.
        if (requestCode == 257) {
            StoragePermissionHelper.cancelPendingCheck()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the binding's root becomes the fragment's view.
        binding = FileMgrBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scope.cancel()
        scope = MainScope()
        // Releases the shared StorageSpace instance that initData queries for usage.
        StorageSpace.instance.release()
    }

    override fun onResume() {
        super.onResume()
        // Reloads usage and thumbnails every time the fragment resumes, passing true.
        initData(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun onViewClicked(v: View) {
        // Clicks are ignored when the fragment has no activity, because permission handling and
        // navigation both need one.
        if (activity != null) {
            val targetKey = when (v.id) {
                // Both ids lead to the same target key.
                R.id.p9,R.id.w7 -> StringDecoder.decode("")

                // All five ids share one target key.
                R.id.pe,
                R.id.pf,
                R.id.pg,
                R.id.ph,
                R.id.pi -> StringDecoder.decode("")

                R.id.a7k -> StringDecoder.decode("")

                R.id.a7l -> StringDecoder.decode("")

                R.id.a7m -> StringDecoder.decode("")

                R.id.a7n -> StringDecoder.decode("")

                R.id.a7o -> StringDecoder.decode("")

                R.id.a7p -> StringDecoder.decode("")

                else -> StringDecoder.decode("")
            }
            // Routing always passes through the permission check before navigation.
            checkPermissionAndOpen(targetKey)
        }
    }

    /**
     * Collects the four thumbnail views in a fixed order and asks for as many previews as there
     * are views, four, binding them when the callback returns.
     */
    private fun refreshThumbnails() {
        val imageViews = arrayOf(
            binding.storageContent.thumbnail1, binding.storageContent.thumbnail2,
            binding.storageContent.thumbnail3, binding.storageContent.thumbnail4)
        val imageViewList: ArrayList<RoundedImageView> = arrayListOf(*imageViews)
        ThumbnailCallbacks.requestThumbnails(context, ContentIds.previewTypes,
            imageViewList.size) { thumbResults ->
            bindThumbnails(imageViewList, thumbResults)
        }
    }

    /**
     * A null or empty result hides all four views. Otherwise result i goes into view i: for
     * example, two results make thumbnail1 and thumbnail2 visible, and thumbnail3 and thumbnail4
     * keep their previous visibility. A null bean passes a null path to ThumbnailLoader. Any
     * exception is printed and swallowed.
     */
    private fun bindThumbnails(imageViewList: ArrayList<RoundedImageView>, thumbResults: List<ZFileBean?>?) {
        try {
            if (thumbResults == null || thumbResults.size <= 0) {
                imageViewList.forEach { it.visibility = View.GONE }
            } else {
                var index = 0
                thumbResults.forEach { zFileBean: ZFileBean? ->
                    val imageView = imageViewList[index]
                    imageView.visibility = View.VISIBLE
                    ThumbnailLoader.load(zFileBean?.filePath, imageView)
                    index++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkPermissionAndOpen(targetKey: String) {
        // The callback runs after the access request completes.
        StoragePermissionHelper.requestAllFilesAccess(activity, object : StoragePermissionHelper.ResultCallback() {
            override fun onResult(hasPermission: Boolean) {
                super.onResult(hasPermission)
                // 如果之前没有给权限，需检测权限是否获得了再执行的
                if (StoragePermissionHelper.hasAllFilesAccess(activity)) {
                    startTargetActivity(activity, targetKey)
                }
            }
        })
    }

    @SuppressLint("")
    private fun initData(mustUpdate: Boolean) {
        // Copied to a local val so the null check still holds inside the coroutine.
        val activity = activity
        if (activity != null) {
            // MainScope dispatches on the main thread, so the view updates below run on the UI
            // thread.
            scope.launch {
                refreshThumbnails()
                // The first two values of the returned list feed both the percentage and the
                // summary text.
                val items = StorageSpace.instance.queryUsage(activity)
                val percent = SizeFormatter.percentOf(items[0], items[1])
                // A percentOf result of 37 shows as "37%" and animates the bar toward 37, with 200
                // as the duration argument.
                binding.storageContent.usagePercentText.text = "$percent%"
                binding.storageContent.usageProgress.animateProgress(percent, 200)
                // The maximum is set to 100 to match the percentage scale.
                binding.storageContent.usageProgress.setMaxNum(100f)
                // Html.fromHtml renders the markup in the formatted string, which holds both
                // formatted sizes.
                binding.storageContent.usageSummaryText.text = Html.fromHtml(
                    getString(R.string.r9,
                        SizeFormatter.format(items[0]),
                        SizeFormatter.format(items[1])))
            }
        }
    }

    private fun initViews() {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(activity)
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.topContainer.setPadding(0, statusBarHeight, 0, 0)
        // Every clickable view shares onViewClicked, which tells the views apart by id.
        binding.storageContent.storageCard.setOnClickListener { v -> onViewClicked(v) }
        binding.storageContent.storageButton.setOnClickListener { v -> onViewClicked(v) }
        binding.storageContent.categoryEntry5.setOnClickListener { v -> onViewClicked(v) }
        binding.storageContent.categoryEntry4.setOnClickListener { v -> onViewClicked(v) }
        binding.storageContent.categoryEntry6.setOnClickListener { v -> onViewClicked(v) }
        binding.storageContent.categoryEntry1.setOnClickListener { v -> onViewClicked(v) }
        binding.storageContent.categoryEntry3.setOnClickListener { v -> onViewClicked(v) }
        binding.storageContent.categoryEntry2.setOnClickListener { v -> onViewClicked(v) }
        binding.storageContent.thumbnail1.setOnClickListener { v -> onViewClicked(v) }
        binding.storageContent.thumbnail2.setOnClickListener { v -> onViewClicked(v) }
        binding.storageContent.thumbnail3.setOnClickListener { v -> onViewClicked(v) }
        binding.storageContent.thumbnail4.setOnClickListener { v -> onViewClicked(v) }
        binding.storageContent.thumbnailMore.setOnClickListener { v -> onViewClicked(v) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads only when the page becomes visible, passing false.
        if (isVisibleToUser) {
            initData(false)
        }
    }
}
