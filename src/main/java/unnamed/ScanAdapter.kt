package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The paths that the junk scan has gone through, the latest first. */
class ScanAdapter(private val context: Context) : RecyclerView.Adapter<ScanAdapter.Holder>() {
    private val paths = mutableListOf<String>()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun add(path: String) {
        paths.add(0, path)
        notifyItemInserted(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as TextView).text = paths[position]
    }

    override fun getItemCount() = paths.size
}
