package unnamed

import com.jaldevex.file.data.largefile.base.BaseLargeFile

/** One large file in the list, with its check. */
class LargeFileItem(val file: BaseLargeFile) {
    var isSelected = false
}
