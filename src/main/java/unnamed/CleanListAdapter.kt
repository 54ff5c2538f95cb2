package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldevex.sweep.master.app.file.R

/** The supported apps that are installed; a click opens the app's clean screen with its key. */
class CleanListAdapter(private val context: Context, private val items: List<CleanItem>) :
    RecyclerView.Adapter<CleanListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.ew)
        val name: TextView = view.findViewById(R.id.ez)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_clean_app, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.iconRes)
        holder.name.text = item.name
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, item.activity).putExtra(StringDecoder.decode(""), item.key))
        }
    }

    override fun getItemCount(): Int = items.size
}
