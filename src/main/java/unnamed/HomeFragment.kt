/*
 * Drives a home screen fragment that shows storage usage, a looping animation and an ad slot, and
 * sends taps on its tool entries to other activities. onCreateView inflates the binding that every
 * other callback reads, so initViews in onViewCreated and all later work depend on it being set
 * first. Each onResume launches loadData on a main-thread scope, which fills the used, free and
 * total texts and then loads the ad and animation. onDestroyView cancels that scope and replaces
 * it, so pending work stops with the view and the next resume has a live scope.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.android.arrange.go.activity.JMOptimizeActivity
import com.jaldevex.file.app.fileclean.activity.DeepCleanAct
import com.jaldevex.file.app.fileclean.activity.FileCleanAct
import com.jaldevex.file.app.largefile.TCLargeFileAct
import com.jaldevex.file.app.runningapp.activity.BatteryInfoAct
import com.jaldevex.file.app.runningapp.activity.RunningAppManageAct
import com.jaldevex.file.app.security.activity.SecurityResultActivity
import com.jaldevex.file.app.settings.SettingsActivity
import com.jaldevex.file.utils.ATTUtil
import com.jaldevex.sweep.master.app.file.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class HomeFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment = HomeFragment()
    }

    /**
     * Set in onCreateView; reading it before then throws, and after onDestroyView it still holds
     * the old layout until the next inflate.
     */
    private lateinit var binding: ShimmerAdLayoutBinding

    /**
     * A var so onDestroyView can put in a fresh scope after cancelling, since a coroutine launched
     * on a cancelled scope is cancelled at once.
     */
    private var scope = MainScope()

    /**
     * Returns early when detached because the asset loader needs a context. The composition is
     * loaded synchronously on the calling thread; if loading yields null, no composition is set
     * but the repeat and play calls still run.
     */
    private fun loadLottieComposition() {
        val context = activity ?: return
        LottieComposition.Factory.fromFileSync(
            context,
            StringDecoder.decode("")
        )?.also { binding.loadingAnimation?.setComposition(it) }
        binding.loadingAnimation?.repeatCount = LottieDrawable.INFINITE
        binding.loadingAnimation?.playAnimation()
    }

    private fun initViews() {
        // With the feature check off, the subtitle and the fifth tool label are replaced; with it
        // on, the layout's own text stays.
        if (!ATTUtil.isAttEnabledDefault()) {
            binding.subtitleView.text = getString(R.string.file_manager)
            binding.headerBinding.fifthTool.text = getString(R.string.k1)
        }
        // All eight views share one handler, which picks the destination from the view id.
        binding.headerBinding.sixthTool.setOnClickListener { this.navigateTo(it) }
        binding.headerBinding.secondTool.setOnClickListener { this.navigateTo(it) }
        binding.headerBinding.firstTool.setOnClickListener { this.navigateTo(it) }
        binding.headerBinding.fourthTool.setOnClickListener { this.navigateTo(it) }
        binding.headerBinding.thirdTool.setOnClickListener { this.navigateTo(it) }
        binding.headerBinding.fifthTool.setOnClickListener { this.navigateTo(it) }
        binding.subtitleView.setOnClickListener { this.navigateTo(it) }
        binding.shimmerContainer.setOnClickListener { this.navigateTo(it) }
    }

    /**
     * Maps the tapped view's id to an activity and starts it; an id not listed falls to the empty
     * else branch, so that tap does nothing.
     */
    private fun navigateTo(view: View) {
        val intent: Intent
        val activity: Class<*>
        when (view.id) {
            R.id.au -> {
                intent = Intent(getActivity(), SecurityResultActivity::class.java)
                startActivity(intent)
            }

            R.id.b4 -> {
                intent = Intent(getActivity(), BatteryInfoAct::class.java)
                startActivity(intent)
            }

            R.id.b7 -> {
                intent = Intent(getActivity(), DeepCleanAct::class.java)
                startActivity(intent)
            }

            R.id.bb -> {
                intent = Intent(getActivity(), FileCleanAct::class.java)
                startActivity(intent)
            }

            // This id and v8 both open JMOptimizeActivity while the feature check is on, so they
            // lead to different screens only when it is off.
            R.id.bd -> {
                activity = if (ATTUtil.isAttEnabledDefault()) {
                    JMOptimizeActivity::class.java
                } else {
                    TCLargeFileAct::class.java
                }
                val intent2 = Intent(getActivity(), activity)
                startActivity(intent2)
            }

            R.id.bl -> {
                intent = Intent(getActivity(), RunningAppManageAct::class.java)
                startActivity(intent)
            }

            R.id.v8 -> {
                activity = if (ATTUtil.isAttEnabledDefault()) {
                    JMOptimizeActivity::class.java
                } else {
                    FileCleanAct::class.java
                }
                val intent2 = Intent(getActivity(), activity)
                startActivity(intent2)
            }

            R.id.a51 -> {
                intent = Intent(getActivity(), SettingsActivity::class.java)
                startActivity(intent)
            }

            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 257 cancels the pending storage check; other results just go to the
        // superclass.
        if (requestCode == 257) {
            StoragePermissionHelper.cancelPendingCheck()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without the container, so the root is not attached here and is handed back as
        // the fragment's view.
        binding = ShimmerAdLayoutBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Cancels every coroutine still running in the scope before the views go away, then creates a
     * new scope for the next view and resets StorageSpace.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        scope.cancel()
        scope = MainScope()
        StorageSpace.reset()
    }

    /**
     * Reloads on every resume, so coming back from a launched activity refreshes the usage
     * figures.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initViews()
    }

    /**
     * Acts only when the fragment turns visible: starts the animation, then loads the ad if still
     * attached. Both steps read binding, so it expects the view to be inflated already.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            this.loadLottieComposition()
            val hostActivity = activity ?: return
            PageAdLoader.load(hostActivity, binding.adContainer)
        }
    }

    @SuppressLint(value = [""])
    private fun loadData() {
        // Runs on the main dispatcher of scope, so the text updates happen on the UI thread, and
        // cancelling scope in onDestroyView stops it.
        launch(scope) {
            val it = getActivity()
            // The host activity may be null if detached; it is passed to loadStats as it is.
            val storageStats = StorageSpace.loadStats(it)
            // Percent values get a trailing percent sign, e.g. 63 shows as 63%; the total size is
            // formatted by SizeFormatter and placed into the R.string.rx format.
            binding.secondaryText?.setText("${storageStats.usedPercent()}%")
            binding.dateText?.setText("${storageStats.freePercent()}%")
            binding.countText?.setText(
                String.format(
                    getString(R.string.rx),
                    SizeFormatter.format(storageStats.totalBytes())
                )
            )
            // The host is read again after the stats load, and the ad is loaded only if the
            // fragment is still attached.
            val current = getActivity()
            if (current != null) PageAdLoader.load(current, binding.adContainer)
            loadLottieComposition()
        }
    }
}
