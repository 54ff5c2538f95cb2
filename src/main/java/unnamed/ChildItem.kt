package unnamed

/** A file found by the app-specific clean: its category, where it is, its size and time, and its check. */
class ChildItem(
    val category: String,
    val path: String,
    val name: String,
    val size: Long,
    val time: Long,
    val lastSegment: String,
    var isChecked: Boolean
)
