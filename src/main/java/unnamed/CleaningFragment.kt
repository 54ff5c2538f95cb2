/*
 * Runs a scan screen that lists found paths, shows a running total size and drives a progress bar
 * (0 to 1000) whose animation follows the scan's progress. The screen is set up in onViewCreated,
 * which calls initRecycler; that method starts startScan itself if setScanning(true) was called
 * earlier. startScan starts an open-ended first animation and registers two callbacks with
 * CleanDataRepository: one updates the title, and the other appends each result. When a result is
 * marked finished, a short second animation fills the bar. It then either shows an ad and closes
 * the activity, or hands off to JMOptimizeActivity. The animator, progress and finished fields are
 * shared between these animation runs.
 */
package unnamed

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.arrange.go.activity.JMOptimizeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Random

class CleaningFragment : BaseFragment() {

    private lateinit var binding: CleaningBinding

    private var adapter: ScanAdapter? = null
    /**
     * Read only in initRecycler, so it must be set before the view is created to start the scan
     * automatically.
     */
    private var scanPending: Boolean = false
    private var progress = 0
    private var animator: ValueAnimator? = null
    private var finished = false

    /**
     * Running sum of item sizes reported by the scan; it decides which ending the finish animation
     * takes.
     */
    private var cleanedSize = 0L

    private fun initRecycler() {
        val context = activity ?: return
        val launcher = ""
        AdHelper.bind(binding.adContainer, launcher)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        adapter = ScanAdapter(context)

        binding.recyclerView.adapter = adapter
        // The scan is started here because startScan needs both binding and adapter to exist.
        if (scanPending) startScan()
    }

    fun startScan() {
        // The animation starts before the activity check, so the bar moves even if no scan is
        // launched.
        animate(true, false)

        val context = activity ?: return
        CleanDataRepository.startScan(
            context,
            fun(s: String) {
                // Each callback goes through the fragment's coroutine scope before it touches
                // views.
                launch {
                    binding.titleText.text = String.format(resolveString(StringDecoder.decode("")), s)
                }
            },
            fun(result: ScanResultEvent) {
                launch {
                    val item = result.item

                    Logger.log(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + result.path + "  " + item.path + "  " + item.size
                    )

                    adapter?.add(item.path)

                    cleanedSize += item.size
                    // A total of zero or less leaves the size text unchanged.
                    if (cleanedSize > 0) {
                        binding.sizeText?.text = SizeFormatter.format(cleanedSize)
                    }

                    if (result.isFinished) {
                        Logger.log(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") + SizeFormatter.format(cleanedSize)
                        )
                        // 扫描完毕，结束动画
                        animate(false, cleanedSize <= 0)
                    }
                }
            })
    }

    private fun animate(hard: Boolean, shouldShowAd: Boolean) {
        if (hard) {
            // The target is 400 to 799, so this phase never reaches 1000 and always leaves at
            // least 201 steps for the finish phase.
            animator = ValueAnimator.ofInt(0, Random().nextInt(400) + 400)
            animator?.duration = 5000
            animator?.interpolator = AccelerateInterpolator()
            animator?.addUpdateListener {
                val act = activity
                if (ActivityUtils.isFinishingOrDestroyed(act)) return@addUpdateListener
                if (finished) {
                    launch {
                        withContext(Dispatchers.IO) {
                            // The wait tops up the 5000 ms run: at 3200 ms played, it delays 1800
                            // ms before switching to the finish phase.
                            val time = animator!!.currentPlayTime
                            // 等待动画播放满5秒
                            delay(5000 - time)
                        }
                        animator?.cancel()
                        animate(false, shouldShowAd)
                    }
                } else {
                    progress = it.animatedValue as Int
                    binding.progressBar.progress = progress
                }
            }
        } else {
            animator?.cancel()
            // The finish phase resumes from the last drawn value: from 650 it covers 350 steps in
            // 600 ms.
            animator = ValueAnimator.ofInt(progress, 1000)
            animator?.duration = 600
            animator?.interpolator = LinearInterpolator()
            animator?.addUpdateListener {
                val va = it.animatedValue as Int
                val act = activity
                // Updates are skipped once the host activity is finishing or destroyed, so no
                // views are touched after teardown.
                if (ActivityUtils.isFinishingOrDestroyed(act)) return@addUpdateListener
                binding.progressBar.progress = va
                if (va >= 1000) {
                    // Set only when the bar reaches 1000; the first phase's listener checks it.
                    finished = true
                    if (shouldShowAd) {
                        val tp = ""
                        AdManagerHolder.adManager()?.show(activity, tp)
                        if (!ActivityUtils.isFinishingOrDestroyed(act)) act!!.finish()
                    } else {
                        if (act is JMOptimizeActivity) {
                            act.startWithAd()
                        }
                    }
                }
            }
        }
        animator?.start()
    }

    fun startScanningAnim() {
        // Keyframes are spaced evenly over 6000 ms, about 2000 ms per segment: 0 to 200, then 200
        // to 700, then 700 to 1000.
        animator = ValueAnimator.ofInt(0, 200, 700, 1000)
        animator?.duration = 6000
        animator?.interpolator = LinearInterpolator()
        animator?.addUpdateListener {
            val anim = it
            val va = anim.animatedValue as Int
            val act = activity
            if (ActivityUtils.isFinishingOrDestroyed(act)) return@addUpdateListener
            binding.progressBar.progress = va
            if (va >= 1000) {
                finished = true

                val tp = ""
                AdManagerHolder.adManager()?.show(act, tp)
                if (!ActivityUtils.isFinishingOrDestroyed(act)) act!!.finish()
            }
        }
        animator?.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CleaningBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further update callbacks from running after the fragment is gone.
        animator?.cancel()
        AdHelper.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
    }

    /**
     * Calling this after the view exists does not start a scan by itself.
     */
    fun setScanning(scanning: Boolean) {
        this.scanPending = scanning
    }
}
