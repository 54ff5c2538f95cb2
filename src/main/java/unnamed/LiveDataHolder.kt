package unnamed

import androidx.lifecycle.MutableLiveData

/** The large-file scan's result as the screens and their pages see it: one live value under its callers' names. */
object LiveDataHolder {
    private val status = MutableLiveData<LargeFileState.LargeFileStatus>()

    @JvmStatic
    fun getLiveData() = status

    @JvmStatic
    fun getScanResult() = status

    @JvmStatic
    fun largeFileStatus() = status
}
