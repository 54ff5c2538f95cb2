package unnamed

/** The similar-photo groups, the suggested photos to delete in each (by index) and their total size. */
class ScanResult {
    var groups: List<PhotoGroup> = ArrayList()
    val selectedIndices = HashMap<Int, List<Int>>()
    var totalSize = 0L
}
