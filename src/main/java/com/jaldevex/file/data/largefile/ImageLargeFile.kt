/*
 * Image large-file type, setting the inherited mode to 1 on construction.
 */
package com.jaldevex.file.data.largefile

import com.jaldevex.file.data.largefile.base.BaseLargeFile

class ImageLargeFile : BaseLargeFile() {
    init {
        mode = 1
    }
}
