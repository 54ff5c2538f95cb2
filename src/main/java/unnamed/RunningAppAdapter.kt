package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldevex.sweep.master.app.file.R

/**
 * The running apps: icon and name, with a "stop" word where [showStop]; a tap hands the row's position to [onClick].
 * It shows the screen's own list, so a row removed here leaves the screen's count too.
 */
class RunningAppAdapter(
    private val context: Context,
    private val apps: List<PackageInfo>,
    private val showStop: Boolean,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<RunningAppAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.running_app_icon)
        val name: TextView = view.findViewById(R.id.running_app_name)
        val stop: View = view.findViewById(R.id.running_app_stop)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.running_app_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val pm = context.packageManager
        val info = apps[position].applicationInfo
        holder.name.text = info?.loadLabel(pm) ?: apps[position].packageName
        holder.icon.setImageDrawable(info?.loadIcon(pm))
        holder.stop.visibility = if (showStop) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onClick(holder.adapterPosition) }
    }

    override fun getItemCount() = apps.size

    /** The app at [position] no longer runs: its row goes. */
    fun removeItem(app: PackageInfo, position: Int) {
        (apps as MutableList).remove(app)
        notifyItemRemoved(position)
    }
}
