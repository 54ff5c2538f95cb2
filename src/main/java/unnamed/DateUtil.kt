package unnamed

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's date as text, for settings that last a day. */
object DateUtil {
    val dateFormat: DateFormat
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    fun format(format: DateFormat): String = format.format(Date())
}
