package unnamed

import androidx.lifecycle.MutableLiveData

/** The large-file scan's result as the screens and their pages see it. */
object LiveDataHolder {
    private val status = MutableLiveData<LargeFileState.LargeFileStatus>()

    @JvmStatic
    fun getScanResult() = status
}
