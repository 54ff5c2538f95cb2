/*
 * Document large-file type, setting the inherited mode to 3 on construction.
 */
package com.jaldevex.file.data.largefile

import com.jaldevex.file.data.largefile.base.BaseLargeFile

class DocLargeFile : BaseLargeFile() {
    init {
        mode = 3
    }
}
