package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.jaldevex.file.data.largefile.base.BaseLargeFile
import com.jaldevex.sweep.master.app.file.R

/** A large-file page's list: each file's name, size and check; the checks are the positions in [selectedIds]. */
class FileListAdapter(
    private val context: Context,
    private var files: List<BaseLargeFile>,
    private val type: Int,
    private val listener: SelectionListener,
    private val selectedIds: HashSet<Int>
) : RecyclerView.Adapter<ChildViewHolder>() {

    interface SelectionListener {
        fun onItemChecked(checked: Boolean, position: Int)
        fun showDetailDialog(file: BaseLargeFile)
    }

    fun setData(files: List<BaseLargeFile>) {
        this.files = ArrayList(files)
        notifyDataSetChanged()
    }

    override fun getItemCount() = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChildViewHolder(LayoutInflater.from(context).inflate(R.layout.bf, parent, false))

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        val file = files[position]
        holder.setText(R.id.p7, file.fileName).setText(R.id.p8, SizeFormatter.format(file.size))
        val checkBox = holder.getView(R.id.checkbox) as CheckBox
        checkBox.isChecked = selectedIds.contains(position)
        checkBox.setOnClickListener {
            if (checkBox.isChecked) selectedIds.add(position) else selectedIds.remove(position)
            listener.onItemChecked(checkBox.isChecked, position)
        }
        holder.itemView.setOnClickListener { listener.showDetailDialog(file) }
    }
}
