/*
 * Works like LargeFileResetAction: each call ignores the Int argument and starts a scan through
 * LargeFileState.
 */
package com.jaldevex.file.app.largefile

import unnamed.LargeFileState

internal object LargeImageFileResetAction: (Int?) -> Unit {

    override fun invoke(p1: Int?) {
        resetState(p1)
    }

    fun resetState(ignored: Int?) = LargeFileState.startScan()

}
