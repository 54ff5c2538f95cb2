/*
 * Runs a storage-cleaning screen. onCreate checks for all-files access, shows a CleaningFragment
 * and reports lifecycle events to the HostBridge callback. When doClean receives file paths, the
 * activity switches to a full-screen cleaning layout and deletes the files on the IO dispatcher
 * while a progress animator counts up. It then drives the count to 100% and plays a completion
 * animation, which reports the formatted freed size and closes the activity. startWithAd swaps in
 * a ResultFragment, sometimes after an interstitial. progress, cleanedBytes and animator are
 * shared across these steps, so animateProgress(true) must run before animateProgress(false).
 */
package com.android.arrange.go.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.android.arrange.R
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityOptimizeBinding
import unnamed.ActivityUtils
import unnamed.AdManager
import unnamed.CleaningFragment
import unnamed.HostBridge
import unnamed.InterstitialListener
import unnamed.PageAdLoader
import unnamed.PermissionCallback
import unnamed.ResultFragment
import unnamed.ScreenUtils
import unnamed.SizeFormatter
import unnamed.StatusBarUtils
import unnamed.StorageCleaner
import unnamed.StoragePermissionHelper
import unnamed.StringCodec
import unnamed.ViewAnimHelper

class JMOptimizeActivity : ToolBarActivity() {

    /**
     * Minimum time, in milliseconds, the cleaning screen stays up before the progress is driven to
     * completion.
     */
    private val delayMillis = 3000L
    /**
     * Sum of the sizes reported by StorageCleaner.deleteFiles during doClean;
     * playCompletionAnimation formats and shows it.
     */
    private var cleanedBytes = 0L
    private lateinit var resultFragment: ResultFragment
    private lateinit var binding: ActivityOptimizeBinding

    /**
     * Set when the permission callback accepts the result; onResume consumes it once and then
     * starts the scan or its animation.
     */
    private var pendingResume = false
    private var needsPermission = false
    /**
     * Progress in tenths of a percent, from 0 to 1000; the text shows progress / 10, so 456
     * displays as 45%.
     */
    private var progress = 0

    private lateinit var animator: ValueAnimator
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True when the launching intent carried the expected extra value; passed on to
     * ResultFragment.
     */
    private var openedFromNotice = false
    private lateinit var scanFragment: CleaningFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        val translucent = true
        checkStatusBar(translucent)
        super.onCreate(savedInstanceState)
        binding = ActivityOptimizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBar(this, true)
        StatusBarUtils.setStatusBarColor(
            this,
            resources.getColor(R.color.main_bg),
            0
        )

        intent?.let {
            if (TextUtils.equals(
                    it.getStringExtra(StringCodec.decode("")),
                    StringCodec.decode("")
                )
            ) {
                openedFromNotice = true
            }
        }
        // Must follow setContentView, because it uses binding for the toolbar, fragment container
        // and ad container.
        checkStoragePermission()

        HostBridge.getCallback()?.onOptimizeStart()

        HostBridge.getCallback()?.onActivityCreated(this)
        AdManager.preloadInterstitial(this)
        HostBridge.getCallback()?.reportEvent(StringCodec.decode(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the cleaning animation, which repeats indefinitely, and releases the effect helper
        // started in doClean.
        binding.cleaningAnimView.cancelAnimation()
        ViewAnimHelper.release()
    }

    private fun checkStoragePermission() {
        initToolbar(binding.toolbar, resolveTitle(StringCodec.decode("")))
        // All-files access exists only from Android 11 (API 30); on older versions needsPermission
        // stays false and the scan starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            needsPermission = true
        }
        if (needsPermission) {
            // The fragment is shown idle while the permission request is pending.
            showScanFragment(false)
            HostBridge.getCallback().requestStoragePermission(this, object : PermissionCallback {
                override fun onResult() {
                    // Continues if full access was granted or the host allows running without it;
                    // otherwise the screen closes.
                    if (StoragePermissionHelper.hasAllFilesAccess(applicationContext) || HostBridge.getCallback().isLimitedModeAllowed()) {
                        pendingResume = true
                        startActivity(
                            Intent(
                                this@JMOptimizeActivity,
                                JMOptimizeActivity::class.java
                            )
                        )
                    } else {
                        finish()
                    }
                }
            })
        } else {
            showScanFragment(true)
        }
        // Header sizing and ad loading run in both branches.
        adjustHeaderHeight()
        PageAdLoader.load(this, binding.adContainer)
    }

    private fun showScanFragment(isScanning: Boolean) {
        scanFragment = CleaningFragment().apply {
            setScanning(isScanning)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, scanFragment, StringCodec.decode(""))
            .commitAllowingStateLoss()
    }

    /**
     * Takes the paths to delete. UI steps run in the activity's coroutine context, and only the
     * deletion and the wait run on Dispatchers.IO. After that, the progress animation is driven to
     * 100%.
     */
    fun doClean(samples: List<String>) {
        launch {
            animateProgress(true)
            val startTime = System.currentTimeMillis()
            showCleaningState()
            ViewAnimHelper.start(binding.effectView, "")
            LottieComposition.Factory.fromFileSync(
                this@JMOptimizeActivity,
                StringCodec.decode("")
            )?.also {
                binding.cleaningAnimView.setComposition(it)
            }
            // Loops until cancelled in onDestroy.
            binding.cleaningAnimView.repeatCount = LottieDrawable.INFINITE
            binding.cleaningAnimView.playAnimation()

            withContext(Dispatchers.IO) {
                StorageCleaner.deleteFiles(samples) { size ->
                    cleanedBytes += size.toLong()
                }
                // keep the cleaning screen visible for at least delayMillis
                val elapsed = (System.currentTimeMillis() - startTime)
                // delay returns at once for zero or negative values, so a deletion taking longer
                // than 3000 ms adds no wait; a deletion of 1200 ms waits 1800 ms more.
                delay(delayMillis - elapsed)
            }

            animateProgress(false)
        }
    }

    private fun showCleaningState() {
        setTransparentStatusBar(true)
        StatusBarUtils.setStatusBarColor(
            this,
            resources.getColor(R.color.clean_bg),
            0
        )
        binding.topLayout.setBackgroundColor(resources.getColor(R.color.clean_bg))

        binding.toolbar.visibility = View.GONE
        binding.adContainer.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.cleaningLayout.visibility = View.VISIBLE
    }

    /**
     * For example, a 1080 px wide screen gives 1080 * 100 / 192 = 562.5, plus 70dp in pixels,
     * truncated to Int for the ad container height.
     */
    private fun adjustHeaderHeight() {
        // screen width scaled by 100/192 plus 70dp
        val height = ScreenUtils.getScreenWidth(this).toFloat() * 100 / 192 + ScreenUtils.dp2px(this, 70f)
        val layoutParams = binding.adContainer.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = height.toInt()
        binding.adContainer.layoutParams = layoutParams
    }

    private fun animateProgress(start: Boolean) {
        if (start) {
            // First phase: a linear climb over 2 s from 0 to a random value below 800, so the text
            // stops at 79% or lower while deletion runs.
            animator = ValueAnimator.ofInt(0, Random.nextInt(800))
            animator.duration = 2000
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener {
                // Updates are ignored once the activity is finishing or destroyed.
                if (!ActivityUtils.isFinishingOrDestroyed(this)) {
                    progress = it.animatedValue as Int
                    binding.progressText.text = "${progress / 10}%"
                }
            }
        } else {
            // The second phase continues from the last shown value, so the number never jumps
            // back.
            animator.cancel()
            animator = ValueAnimator.ofInt(progress, 1000)
            animator.duration = 2000
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener {
                val intValue = it.animatedValue as Int
                if (!ActivityUtils.isFinishingOrDestroyed(this)) {
                    binding.progressText.text = "${intValue / 10}%"
                    // Reaching 1000, shown as 100%, triggers the completion screen.
                    if (intValue >= 1000) {
                        playCompletionAnimation(cleanedBytes)
                    }
                }
            }
        }
        animator.start()
    }

    private fun playCompletionAnimation(cleanedBytes: Long) {
        // Inside run, this is the formatted size string; it fills the result text and is passed to
        // onCleanFinished.
        SizeFormatter.format(cleanedBytes).run {
            binding.resultText.text = getString(R.string.clean_result, this)
            LottieComposition.Factory.fromFileSync(
                this@JMOptimizeActivity,
                StringCodec.decode("")
            )?.also {
                binding.doneAnimView.setComposition(it)
                // The activity closes itself only after the done animation ends, and only if it is
                // still alive.
                binding.doneAnimView.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (!ActivityUtils.isFinishingOrDestroyed(this@JMOptimizeActivity)) {
                            HostBridge.getCallback()?.onCleanFinished(this@JMOptimizeActivity, this@run)
                            finish()
                        }
                    }
                })
                binding.doneAnimView.playAnimation()
            }

            binding.cleaningLayout.visibility = View.GONE
            binding.doneLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Shows an interstitial only when the host enables ads and one is loaded; otherwise the result
     * fragment appears directly.
     */
    fun startWithAd() {
        if (HostBridge.getCallback()?.isAdEnabled() == true && AdManager.isInterstitialReady(this)) {
            AdManager.showInterstitial(this, object : InterstitialListener {
                private fun showResultFragmentOf(context: JMOptimizeActivity) {
                    context.showResultFragment()
                }
                override fun onAdDismissed() {
                    // The result fragment appears 500 ms after the ad is dismissed, posted through
                    // the main-thread handler.
                    handler.postDelayed({
                        showResultFragmentOf(this@JMOptimizeActivity)
                    }, 500)
                }

                override fun onAdDisplayed() {
                    // Preloads the next interstitial as soon as this one is on screen.
                    AdManager.preloadInterstitial(this@JMOptimizeActivity)
                }
            })
        } else {
            showResultFragment()
        }
    }

    private fun showResultFragment() {
        // This guard is needed because the call can arrive from a delayed post after the activity
        // has closed.
        if (!ActivityUtils.isFinishingOrDestroyed(this)) {
            resultFragment = ResultFragment(openedFromNotice)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, resultFragment, StringCodec.decode(""))
                .commitAllowingStateLoss()
            // Turns the transparent status bar set by showCleaningState back off for the result
            // page.
            setTransparentStatusBar(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first so later resumes do nothing; scanFragment was already created
        // by checkStoragePermission during onCreate.
        if (pendingResume) {
            pendingResume = false
            val hasPermission = StoragePermissionHelper.hasAllFilesAccess(this)
            if (!hasPermission) {
                if (HostBridge.getCallback().isLimitedModeAllowed()) {
                    // Limited mode only starts the fragment's scanning animation, while full
                    // access starts the actual scan.
                    scanFragment.startScanningAnim()
                } else {
                    finish()
                }
            } else {
                scanFragment.startScan()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code of every result is forwarded to the host callback.
        HostBridge.getCallback().handleActivityResult(requestCode)
    }
}
