/*
 * Drives an expandable list of groups whose rows carry checkboxes, and keeps the check states of
 * groups and their children consistent. Each group's expanded flag lives on its GroupData, and
 * getChildrenCount reports zero for a collapsed group, so collapsing hides its children. Checking
 * a group sets all of its children, and toggling a child recomputes whether the whole group is
 * checked. After either change the list is redrawn and the optional listener receives the full
 * group list. Subclasses supply the child layout, the child binding and the child click handling.
 */
package unnamed

import android.content.Context
import android.widget.CheckBox
import androidx.fragment.app.FragmentManager
import org.litepal.R

/**
 * CheckableGroupAdapter 可选组个条目适配器
 */
abstract class CheckableGroupAdapter(
        val context: Context,
        groups: List<GroupData>,
        private val fragmentManager: FragmentManager
) : ExpandableAdapterBase(context) {

    /**
     * Only getGroupCount guards against null here; the methods that index into the list
     * dereference it with !!.
     */
    private var groups: List<GroupData>? = groups

    private var listener: OnGroupChangeListener? = null

    override fun getGroupCount(): Int {
        return groups?.size
                ?: 0
    }

    override fun getGroupType(viewType: Int): Int {
        return 0
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A collapsed group reports no children, so expanding and collapsing work by flipping
        // isExpanded and refreshing, not by removing data.
        return if (!isGroupExpanded(groupPosition)) {
            0
        } else groups!![groupPosition].children.size
    }

    override fun getChildLayoutId(viewType: Int): Int {
        return childLayoutRes
    }

    override fun getGroupLayoutId(viewType: Int): Int {
        return com.jaldevex.sweep.master.app.file.R.layout.bc
    }

    abstract val childLayoutRes: Int

    abstract fun bindChildData(holder: ChildViewHolder, item: ChildItem)
    override fun onBindChildViewHolder(holder: ChildViewHolder?, groupPosition: Int, childPosition: Int) {
        val group: GroupData = groups!![groupPosition]
        val checkBox = holder!!.getView(R.id.checkbox) as CheckBox
        val item: ChildItem = group.children[childPosition]
        bindChildData(holder, item)
        checkBox.isChecked = item.isChecked
        // Group state follows its children: with three children and two checked, checking the
        // third leaves the loop finding none unchecked, so the group becomes checked; unchecking
        // any child clears the group.
        checkBox.setOnClickListener { view ->
            item.isChecked = !item.isChecked
            var check = true
            for (childItem in group.children) {
                if (!childItem.isChecked) {
                    check = false
                    break
                }
            }
            group.isChecked = check
            // A full refresh is needed because the group row's checkbox may have changed along
            // with this child.
            notifyDataSetChanged()
            if (listener != null) {
                listener!!.onGroupChanged(groups)
            }
        }
        // Clicks on the row itself, separate from the checkbox toggle, are forwarded to the
        // subclass.
        holder.itemView.setOnClickListener { view ->
            onChildClick(group.children[childPosition])
        }
    }

    abstract fun onChildClick(item: ChildItem)

    override fun onBindGroupViewHolder(holder: ChildViewHolder?, groupPosition: Int) {
        val group: GroupData = groups!![groupPosition]
        holder!!.setText(com.jaldevex.sweep.master.app.file.R.id.a9s, SizeFormatter.format(group.size))
        holder.setText(butterknife.R.id.time, group.time)
        val checkBox = holder.getView(R.id.checkbox) as CheckBox
        checkBox.isChecked = group.isChecked
        // Toggling a group copies its new state into every child; a group with one of two children
        // checked is unchecked, so one click checks both.
        checkBox.setOnClickListener { view ->
            group.isChecked = !group.isChecked
            for (item in group.children) {
                item.isChecked = group.isChecked
            }
            notifyDataSetChanged()
            if (listener != null) {
                listener!!.onGroupChanged(groups)
            }
        }
    }

    override fun isGroupSelectable(groupPosition: Int): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int): Boolean {
        return false
    }

    fun collapseGroup(groupPosition: Int) {
        setGroupCollapsed(groupPosition, true)
    }

    fun expandGroup(groupPosition: Int) {
        setGroupExpanded(groupPosition, true)
    }

    /**
     * With notify true only this group's collapse is signalled, otherwise the whole list is
     * redrawn; collapseGroup always passes true.
     */
    fun setGroupCollapsed(groupPosition: Int, notify: Boolean) {
        groups!![groupPosition].isExpanded = false
        if (notify) {
            notifyGroupCollapsed(groupPosition)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Mirrors setGroupCollapsed; expandGroup always passes true.
     */
    fun setGroupExpanded(groupPosition: Int, notify: Boolean) {
        groups!![groupPosition].isExpanded = true
        if (notify) {
            notifyGroupExpanded(groupPosition)
        } else {
            notifyDataSetChanged()
        }
    }

    fun isGroupExpanded(groupPosition: Int): Boolean {
        return groups!![groupPosition].isExpanded
    }

    /**
     * 监听选项改变改变时触发
     */
    fun setOnGroupChangeListener(listener: OnGroupChangeListener) {
        this.listener = listener
    }

    /**
     * 选项类型改变时触发
     */
    interface OnGroupChangeListener {
        /**
         * Receives the whole group list after any checkbox toggle, not only the group that
         * changed.
         */
        fun onGroupChanged(groups: List<GroupData?>?)
    }

}
