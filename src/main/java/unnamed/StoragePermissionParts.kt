package unnamed

/** The storage-permission result callback under the short name AnyValueCallback extends. */
typealias ResultCallback = StoragePermissionHelper.ResultCallback
