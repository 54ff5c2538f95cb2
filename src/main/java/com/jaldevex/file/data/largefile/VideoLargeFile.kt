/*
 * Video large-file type, setting the inherited mode to 0 on construction.
 */
package com.jaldevex.file.data.largefile

import com.jaldevex.file.data.largefile.base.BaseLargeFile

class VideoLargeFile : BaseLargeFile() {
    init {
        mode = 0
    }
}
