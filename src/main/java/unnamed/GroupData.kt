package unnamed

/** A group of the app-specific clean's files (e.g. one day's), with its total size, check and expansion. */
class GroupData(
    val children: MutableList<ChildItem>,
    val time: String,
    var isChecked: Boolean = false,
    var isExpanded: Boolean = false
) {
    val size: Long
        get() = children.sumOf { it.size }
}
