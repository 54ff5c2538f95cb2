package unnamed

import android.content.Context
import android.text.format.DateFormat
import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import java.util.Date

data class CategorySummary(val size: Long, val count: Int)

/** A supported app that is installed, and the screen that cleans it. */
class CleanItem(val key: String, val name: String, val iconRes: Int, val activity: Class<*>)

/** The last scan of the app-specific clean: each category's files. */
object ClearResultStore {
    var data = MutableLiveData<HashMap<String, MutableList<ChildItem>>>()
}

class AppClearRepository {

    /** Groups the files by the day they were last changed, the newest day first. */
    fun loadGroupData(context: Context, items: MutableList<ChildItem>?): MutableList<GroupData> {
        val days = linkedMapOf<Long, MutableList<ChildItem>>()
        items.orEmpty().sortedByDescending { it.time }.forEach { item ->
            val day = Calendar.getInstance().apply {
                timeInMillis = item.time
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            days.getOrPut(day) { mutableListOf() }.add(item)
        }
        val format = DateFormat.getDateFormat(context)
        return days.map { GroupData(it.value, format.format(Date(it.key))) }.toMutableList()
    }

    companion object {
        val instance = AppClearRepository()
    }
}
