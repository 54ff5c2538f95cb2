package unnamed

import android.app.ActivityManager
import android.content.Context
import com.jaldevex.file.MyApplication

/** The device's memory figures (total and available), as the system reports them now. */
class MemoryHelper private constructor() {
    val memoryInfo: ActivityManager.MemoryInfo?
        get() {
            val manager = MyApplication.getContext()?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            return manager?.let { ActivityManager.MemoryInfo().also { info -> it.getMemoryInfo(info) } }
        }

    companion object {
        @JvmStatic
        val instance = MemoryHelper()
    }
}
