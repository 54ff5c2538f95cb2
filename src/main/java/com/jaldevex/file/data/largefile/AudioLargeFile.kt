/*
 * Audio large-file type, setting the inherited mode to 2 on construction.
 */
package com.jaldevex.file.data.largefile

import com.jaldevex.file.data.largefile.base.BaseLargeFile

class AudioLargeFile : BaseLargeFile() {
    init {
        mode = 2
    }
}
