package com.bravotix.adjust.helper

/** The uninstall reminder's manager: the app whose leftovers the reminder tells of (none while no manager is set). */
class AndroidNotifyRemindUninstallManager(val displayName: String) {
    companion object {
        @JvmField
        var instance: AndroidNotifyRemindUninstallManager? = null
    }
}
