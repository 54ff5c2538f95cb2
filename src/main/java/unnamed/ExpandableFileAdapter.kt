/*
 * Shows groups of large files in an expandable list. Each group row shows the total size, name,
 * icon and a checkbox, and each child row shows a file's size, name and checkbox. Tapping a child
 * row opens its detail dialog. A checkbox change updates the selection flags, redraws the list and
 * pushes the groups to groupLiveData. Each LargeFileGroup holds its own expanded flag, which
 * controls how many children it reports.
 */
package unnamed

import android.content.Context
import android.widget.CheckBox
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.jaldevex.file.data.largefile.base.BaseLargeFile
import com.jaldevex.sweep.master.app.file.R

internal class ExpandableFileAdapter(
  private val context: Context,
  private var groups: List<LargeFileGroup>,
  private val fragmentManager: FragmentManager,
  private val groupLiveData: MutableLiveData<List<LargeFileGroup>>
) : ExpandableAdapterBase(context) {


  override fun getGroupCount(): Int {
    return groups.size
  }

  override fun getChildrenCount(groupPosition: Int): Int {
    // A collapsed group reports zero children, so child rows are bound only while its expanded
    // flag is set.
    return if (!isGroupExpanded(groupPosition)) 0 else groups[groupPosition].files?.size ?: 0
  }

  override fun getGroupType(groupPosition: Int): Int {
    return 0
  }

  override fun getGroupLayoutId(viewType: Int): Int {
    return R.layout.be
  }

  override fun getChildLayoutId(viewType: Int): Int {
    return R.layout.bf
  }


  override fun isGroupSelectable(groupPosition: Int): Boolean {
    return false
  }

  override fun onBindChildViewHolder(
    holder: ChildViewHolder,
    groupPos: Int,
    childPos: Int,
  ) {
    val fileGroup = groups[groupPos]
    // The files are built from the selection wrappers in the same order, so childPos indexes both
    // lists.
    val files: MutableList<BaseLargeFile> = fileGroup.files.map { it.file }.toMutableList()

    if (childPos < files.size) {
      val file = files[childPos]
      holder.setText(R.id.p8, SizeFormatter.format(file.size))
      val selections = fileGroup.files
      val fileSelection = selections[childPos]
      val checkBox = holder.getView(org.litepal.R.id.checkbox) as CheckBox
      holder.setText(R.id.p7, file.fileName)
      checkBox.isChecked = fileSelection.isSelected
      checkBox.setOnClickListener {
        fileSelection.isSelected = !fileSelection.isSelected
        // The group counts as selected only when every file in it is selected. For example, with 3
        // files and 2 selected the group is set to false.
        groups[groupPos].setSelected(!selections
          .any { select -> !select.isSelected })
        this.notifyDataSetChanged()
        groupLiveData.value = groups
      }
      holder.itemView.setOnClickListener {

        val detailDialog = DetailDialogs.newInstance(files[childPos])

        detailDialog.show(this.fragmentManager, LargeFileFragment.getTag())
      }
    }
  }

  override fun onBindGroupViewHolder(holder: ChildViewHolder, groupPos: Int) {
    val fileGroup = groups[groupPos]
    // Both !! throw if the group has no status or no stats entry for its type index.
    val typeStats = fileGroup.status()!!.stats
    val fileStats = typeStats[fileGroup.typeIndex()]!!
    val totalSize = fileStats.totalSize.get()
    holder.setText(R.id.a5h, SizeFormatter.format(totalSize))
    holder.setText(
      R.id.a9e,
      context.resources?.getString(fileGroup.nameRes())
    )
    holder.setImageDrawable(R.id.ew, context.resources.getDrawable(fileGroup.iconRes()))
    val checkBox = holder.getView(org.litepal.R.id.checkbox) as CheckBox
    checkBox.isChecked = fileGroup.isSelected
    checkBox.setOnClickListener {
      fileGroup.setSelected(!fileGroup.isSelected)
      val selections = groups[groupPos].files
      selections
        .forEachIndexed { index, fileSelection ->
          fileSelection.isSelected = fileGroup.isSelected
          // The groups are pushed once, after the last file is updated. A group with no files
          // never pushes.
          if (index == selections.size - 1) {
            groupLiveData.value = groups
          }
        }
      this.notifyDataSetChanged()

    }
  }

  override fun onBindGroupFooter(holder: ChildViewHolder, groupPos: Int) {
  }

  override fun isGroupExpandable(groupPosition: Int): Boolean {
    return true
  }

  fun isGroupExpanded(groupPosition: Int): Boolean {
    return this.groups[groupPosition].getIsExpand()
  }

  fun collapseGroup(groupPosition: Int) {
    collapseGroupWithNotify(groupPosition, true)
  }

  fun expandGroup(groupPosition: Int) {
    expandGroupWithNotify(groupPosition, true)
  }

  /**
   * isNotify picks a notification for this one group; otherwise the whole list refreshes.
   */
  fun collapseGroupWithNotify(groupPosition: Int, isNotify: Boolean) {
    groups[groupPosition].setExpanded(false)
    if (isNotify) notifyGroupCollapsed(groupPosition)
    else this.notifyDataSetChanged()
  }

  fun expandGroupWithNotify(groupPosition: Int, isNotify: Boolean) {
    groups[groupPosition].setExpanded(true)
    if (isNotify) notifyGroupExpanded(groupPosition)
    else this.notifyDataSetChanged()
  }

  fun setGroups(groups: List<LargeFileGroup>?) {
    // A null list is ignored and the current groups stay.
    if (null == groups) {
      return
    }
    this.groups = groups
    notifyDataSetChanged()

  }

}
