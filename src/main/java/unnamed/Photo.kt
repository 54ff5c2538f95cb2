package unnamed

/** A photo of the MediaStore: its row id, file and size, and whether it is picked for deletion. */
class Photo(val id: Long, val path: String, val size: Long) {
    var isSelected = false
}
