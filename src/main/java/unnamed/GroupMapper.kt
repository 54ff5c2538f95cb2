package unnamed

import com.jaldevex.file.data.largefile.base.BaseLargeFile

/** A large-file scan's result as the list's groups: one per type that has files, largest file first. */
object GroupMapper {
    @JvmStatic
    fun toGroups(status: LargeFileState.LargeFileStatus): List<LargeFileGroup> =
        BaseLargeFile.fileTypes.mapNotNull { type ->
            val files = status.files[type]!!.values.sortedByDescending { it.size }.map { LargeFileItem(it) }
            if (files.isEmpty()) null else LargeFileGroup(status, type, files.toMutableList())
        }
}
