package unnamed

import android.content.Context
import com.jaldevex.file.app.permission.PUI

/** Runtime permissions: a check, and a request through the PUI trampoline. */
object PermissionManager {
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Boolean = PUI.hasPermission(context, permission)

    @JvmStatic
    fun requestPermission(context: Context, permission: String) {
        PUI.requestPermissions(context, listOf(permission)) { _, _, _ -> }
    }
}
