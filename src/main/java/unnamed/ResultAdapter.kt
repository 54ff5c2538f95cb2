package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldevex.file.app.security.holder.SecurityAdViewHolder
import com.jaldevex.sweep.master.app.file.R

/**
 * The security scan's results: the ad row, then a card per risk with its fix (uninstall the app, or open the settings
 * that turn the option off, with the risk's type as request code) and "ignore" (not shown again today). It works on
 * the screen's own list: apps uninstalled since leave their risk, and a risk left without apps goes.
 */
class ResultAdapter(
    private val context: Context,
    results: List<RiskResult>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private val results = results as MutableList<RiskResult>

    init {
        results.filter { it.apps.isNotEmpty() }.forEach { risk ->
            risk.apps.removeAll { !isInstalled(it.packageName) }
            if (risk.apps.isEmpty()) this.results.remove(risk)
        }
    }

    private fun isInstalled(packageName: String?) = ActivityUtils.isPackageInstalled(packageName.orEmpty(), context.packageManager)

    class RiskHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.risk_title)
        val description: TextView = view.findViewById(R.id.risk_description)
        val fix: TextView = view.findViewById(R.id.risk_fix)
        val ignore: View = view.findViewById(R.id.risk_ignore)
    }

    override fun getItemViewType(position: Int) = results[position].type()

    override fun getItemCount() = results.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 2) SecurityAdViewHolder(inflater.inflate(R.layout.security_ad_item, parent, false))
        else RiskHolder(inflater.inflate(R.layout.security_risk_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is RiskHolder) return
        val risk = results[position]
        val type = risk.type()
        holder.title.setText(when (type) {
            0 -> R.string.risk_threat
            1 -> R.string.risk_unknown_source
            3 -> R.string.risk_developer
            else -> R.string.risk_secure_setting
        })
        holder.description.text = when (type) {
            3 -> context.getString(R.string.risk_developer_description)
            4 -> context.getString(R.string.risk_secure_setting_description)
            else -> risk.apps.joinToString("\n") { "${it.name}: ${it.description}" }
        }
        holder.fix.setText(if (risk.apps.isEmpty()) R.string.risk_turn_off else R.string.uninstall)
        holder.fix.setOnClickListener {
            listener.onItemClick(holder.adapterPosition)
            val activity = context as Activity
            if (risk.apps.isEmpty()) {
                VirusScanManager.launchForResult(activity, type)
            } else {
                UninstallHelper.uninstall(activity, risk.apps[0].packageName, type)
            }
        }
        holder.ignore.setOnClickListener {
            val at = holder.adapterPosition
            VirusScanManager.setPermissionFlag(context, type)
            results.removeAt(at)
            notifyItemRemoved(at)
            listener.onItemClick(at)
        }
    }

}
