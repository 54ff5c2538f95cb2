package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jaldevex.sweep.master.app.file.R

/** The first-run scan under FirstActivity's animation: a count from 0 to 100 %, then the callback. */
class ScanFragment : BaseFragment() {
    private var callback: (() -> Unit)? = null
    private var animator: ValueAnimator? = null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.scan_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progressText = view.findViewById<TextView>(R.id.scan_fragment_progress)
        animator = ValueAnimator.ofInt(0, 100).apply {
            duration = 3000L
            addUpdateListener { progressText.text = "${it.animatedValue}%" }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (isAdded) callback?.invoke()
                }
            })
            start()
        }
    }

    override fun onDestroyView() {
        animator?.removeAllListeners()
        animator?.cancel()
        super.onDestroyView()
    }
}
