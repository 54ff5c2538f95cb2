package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.jaldevex.sweep.master.app.file.R

/** The detail list of the log and ad categories: the name and size of each file. */
class CleanDetailListAdapter(context: Context, groups: List<GroupData>, fragmentManager: FragmentManager) :
    CheckableGroupAdapter(context, groups, fragmentManager) {

    override val childLayoutRes: Int
        get() = R.layout.item_clean_detail_list

    override fun bindChildData(holder: ChildViewHolder, item: ChildItem) {
        holder.setText(R.id.ez, item.name)
        holder.setText(R.id.a9s, SizeFormatter.format(item.size))
    }

    override fun onChildClick(item: ChildItem) {
        ApplicationClearManager.openFile(context, item)
    }
}
