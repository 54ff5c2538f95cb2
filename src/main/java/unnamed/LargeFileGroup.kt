package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jaldevex.sweep.master.app.file.R

/** The large files of one type as the list shows them: a header that expands to the files, each with its check. */
class LargeFileGroup(
    private val status: LargeFileState.LargeFileStatus,
    private val type: Int,
    val files: MutableList<LargeFileItem>
) {
    private var selected = false
    private var expanded = false

    val isSelected: Boolean
        get() = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun status() = status

    fun typeIndex() = type

    @StringRes
    fun nameRes() = nameOf(type)

    @DrawableRes
    fun iconRes() = when (type) {
        0 -> R.drawable.p5
        1 -> R.drawable.p3
        2 -> R.drawable.p1
        3 -> R.drawable.p2
        else -> R.drawable.p4
    }

    fun getIsExpand() = expanded

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    companion object {
        @StringRes
        fun nameOf(type: Int) = when (type) {
            0 -> R.string.k3
            1 -> R.string.image
            2 -> R.string.large_audio
            3 -> R.string.large_doc
            else -> R.string.large_other
        }
    }
}
