package unnamed

import android.view.ViewGroup

/** The scan screen's native ad: loaded into its container, and taken out when the screen goes. */
object AdHelper {
    private var container: ViewGroup? = null

    fun bind(container: ViewGroup, key: String) {
        this.container = container
        PageAdLoader.load(container.context, container, key, 1)
    }

    fun release() {
        container?.removeAllViews()
        container = null
    }
}
