package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.android.arrange.go.activity.JMOptimizeActivity
import com.jaldevex.sweep.master.app.file.R
import kotlinx.coroutines.launch

/** The optimize screen's result: the junk that the scan found, its total, and the step that cleans it. */
class ResultFragment(val openedFromNotice: Boolean) : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.optimize_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launch {
            val items = CleanDataRepository.getListData()
            val files = items.flatMap { it.files }
            view.findViewById<TextView>(R.id.result_total).text =
                getString(R.string.optimize_found, SizeFormatter.format(items.sumOf { it.size }))
            view.findViewById<ListView>(R.id.result_list).adapter =
                ArrayAdapter(view.context, android.R.layout.simple_list_item_1, files)
            view.findViewById<View>(R.id.result_clean).setOnClickListener {
                (activity as? JMOptimizeActivity)?.doClean(files)
            }
        }
    }
}
