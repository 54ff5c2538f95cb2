/*
 * Other large-file type, setting the inherited mode to 4 on construction.
 */
package com.jaldevex.file.data.largefile

import com.jaldevex.file.data.largefile.base.BaseLargeFile

class OtherLargeFile : BaseLargeFile() {
    init {
        mode = 4
    }
}
