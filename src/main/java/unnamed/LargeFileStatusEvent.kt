package unnamed

/** Posted on the bus when a screen has loaded the large-file scan's result. */
class LargeFileStatusEvent(val status: LargeFileState.LargeFileStatus)
