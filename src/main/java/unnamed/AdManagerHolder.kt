package unnamed

import android.content.Context

/**
 * 广告入口：页面的全屏广告（Tracker）与提醒通知前的广告展示（AdDisplay）。
 */
class AdManagerHolder {

    companion object {

        private val display = object : AdDisplay {
            override fun canShow(): Boolean = true

            override fun onShown(key: String?) {}

            override fun show(context: Context?, position: String?, key: String?, then: Runnable?) {
                then?.run()
            }
        }

        @JvmStatic
        fun adManager(): Tracker? = Tracker

        @JvmStatic
        fun getDisplay(): AdDisplay? = display
    }
}
