package unnamed

import androidx.fragment.app.Fragment
import butterknife.Unbinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** The app's fragments: a coroutine scope on the main thread for their work, and their ButterKnife binding, both ended with the view. */
open class BaseFragment : Fragment(), CoroutineScope by MainScope() {
    private var unbinder: Unbinder? = null

    fun setUnbinder(unbinder: Unbinder) {
        this.unbinder = unbinder
    }

    /** A text of the app's (hidden) strings. */
    protected fun resolveString(s: String): String = StringDecoder.decode(s)

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        unbinder = null
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
