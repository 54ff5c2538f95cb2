/*
 * Each call casts its argument to Int?, ignores the value, and starts the large-file scan.
 */
package com.jaldevex.file.app.largefile

import unnamed.LargeFileState

internal object ScanResetCallback : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        resetScanner(value as Int?)
    }

    fun resetScanner(integer: Int?) {
        LargeFileState.startScan()
    }
}
