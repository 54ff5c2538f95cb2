package unnamed

import androidx.lifecycle.MutableLiveData

/** The large-file groups on screen, with their selections, shared by the list and the screen that deletes them. */
object FileListStore {
    private val fileList = MutableLiveData<List<LargeFileGroup>>()

    @JvmStatic
    fun getFileList() = fileList
}
