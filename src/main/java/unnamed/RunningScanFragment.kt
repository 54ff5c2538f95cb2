/*
 * Shows a timed scan screen. On view creation it picks a title, description and Lottie animation
 * from the scan type in its arguments, then counts from 0 to 100 percent over eight seconds. At
 * 100 it stops the animation and fires onScanComplete, either at once or after Tracker.show
 * reports back, depending on FeatureFlags and Tracker.isReady. The coroutine scope and progress
 * animator are per-view state that onDestroyView cancels, so updates and delayed callbacks do not
 * reach a destroyed view.
 */
package unnamed

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.jaldevex.sweep.master.app.file.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RunningScanFragment : BaseFragment() {

    /**
     * Replaced after each cancel in onDestroyView; the show callback launches in whichever scope
     * is current when onShow runs.
     */
    private var scope: CoroutineScope = MainScope()
    private var progressAnimator: ValueAnimator? = null

    companion object {
        val ARG_TYPE: String = StringCodec.decode("")
        val TYPE_MEDIA: String = StringCodec.decode("")
        val TYPE_APPS: String = StringCodec.decode("")
        val TYPE_LARGE: String = StringCodec.decode("")
        val TYPE_JUNK: String = StringCodec.decode("")

        /**
         * The type travels in the arguments Bundle, which is restored with the fragment, so it can
         * be read again after recreation.
         */
        fun newInstance(type: String): RunningScanFragment {
            val args = Bundle().apply { putString(StringCodec.decode(""), type) }
            return RunningScanFragment().apply { arguments = args }
        }
    }

    private lateinit var binding: RunningScanBinding

    /**
     * Kept when the arguments lack the type entry, because getString falls back to the current
     * value.
     */
    private var scanType = StringCodec.decode("")

    var onScanComplete: (() -> Unit)? = null

    @JvmName("setOnScanCompleteListener")
    fun setOnScanComplete(listener: () -> Unit) {
        onScanComplete = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            Tracker.load(
                it, StringCodec.decode("")
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RunningScanBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scope.cancel()
        progressAnimator?.cancel()
        // a view made again starts its own progress, in a new scope
        scope = MainScope()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        // Needs a host activity for string lookups and asset loading; without one the view stays
        // blank and no progress starts.
        if (activity != null) {

            if (FeatureFlags.isEnabled(StringCodec.decode(""))) {
                PageAdLoader.load(requireActivity(), binding.adContainer, StringCodec.decode(""), 8)
            }

            arguments?.let {
                scanType = it.getString(ARG_TYPE, scanType)
            }

            // Each known type sets the title and description and yields an asset name; an unknown
            // type leaves the texts unchanged and yields an empty name.
            val lottieJson = when (scanType) {
                TYPE_MEDIA -> {
                    binding.title.text = getString(R.string.pn)
                    ViewUtils.setText(binding.descriptionText, getString(R.string.c5))
                    StringCodec.decode("")
                }

                TYPE_APPS -> {
                    binding.title.text = getString(R.string.du)
                    ViewUtils.setText(binding.descriptionText, getString(R.string.c6))
                    StringCodec.decode("")
                }

                TYPE_JUNK -> {
                    binding.title.text = getString(R.string.fg)
                    ViewUtils.setText(binding.descriptionText, getString(R.string.jl))
                    StringCodec.decode("")
                }
                TYPE_LARGE -> {
                    binding.title.text = getString(R.string.zy)
                    ViewUtils.setText(binding.descriptionText, getString(R.string.c7))

                    StringCodec.decode("")
                }
                else -> ""
            }
            // Loaded synchronously on the main thread; a null composition skips the animation, but
            // the counter still starts.
            val composition =
                LottieComposition.Factory.fromFileSync(activity, lottieJson)
            composition?.let {
                binding.animationView.setComposition(it)
                binding.animationView.repeatCount = LottieDrawable.INFINITE
                binding.animationView.playAnimation()
            }

            startProgressView()
        }
    }

    private fun startProgressView() {
        // With this easing the counter moves slowly at both ends; halfway through, at 4000 ms, it
        // shows exactly 50 percent.
        val duration = 8000L
        val animator = ValueAnimator.ofInt(0, 100).apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { onProgressUpdate(it) }
        }
        progressAnimator = animator
        animator.start()
    }

    private fun onProgressUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Int
        // The animator can still tick while the activity is finishing, so updates stop here
        // instead of touching the binding.
        if (ActivityUtils.isFinishingOrDestroyed(activity)) return

        binding.progressText.text = "$progress%"

        if (progress >= 100) {
            val activity = this.activity ?: return
            binding.animationView?.cancelAnimation()
            ViewAnimHelper.release()

            if (!FeatureFlags.isEnabled(StringCodec.decode(""))) {
                onScanComplete?.invoke()
                return
            }

            // If not ready, it requests a load and completes at once rather than waiting.
            if (!Tracker.isReady(
                    activity,
                    StringCodec.decode("")
                )
            ) {
                Tracker.load(
                    activity, StringCodec.decode("")
                )
                onScanComplete?.invoke()
                return
            }

            Tracker.show(activity,
                StringCodec.decode(""),
                object : ScanCallback() {
                    override fun onShow(position: String, source: String) {
                        super.onShow(position, source)
                        // Completion waits 500 ms off the main thread, then runs in the main
                        // scope; cancelling the scope in onDestroyView drops it.
                        scope.launch {
                            withContext(Dispatchers.IO) {
                                delay(500L)
                            }
                            onScanComplete?.invoke()
                        }
                    }

                    // A failed show still completes the scan, after requesting another load.
                    override fun onShowFailure(position: String, message: String) {
                        super.onShowFailure(position, message)
                        Tracker.load(
                            activity, StringCodec.decode("")
                        )
                        onScanComplete?.invoke()
                    }
                })
        }
    }
}
