package unnamed

import android.app.Activity
import android.content.Context
import com.jaldevex.file.MyApplication

/**
 * 页面的全屏广告与事件入口：加载、是否就绪、展示某广告位的全屏广告（经 AdManager），
 * 以及页面事件（经 EventTracker）。
 */
object Tracker {

    @JvmField
    val instance: Tracker = this

    val INSTANCE: Tracker
        get() = this

    // 全屏广告

    @JvmOverloads
    fun load(activity: Activity?, key: String, callback: AdCallback? = null) {
        val context = activity ?: MyApplication.getContext() ?: return
        AdManager.getInstance(context).showAdFromCurrentActivity(activity, key, callback)
    }

    fun preload(activity: Activity?, key: String, callback: AdCallback?) = load(activity, key, callback)

    fun reload(activity: Activity?, key: String) = load(activity, key)

    fun prepare(activity: Activity?, key: String) = load(activity, key)

    fun init(context: Context?, key: String) = load(context as? Activity, key)

    fun requestPermission(context: Context?, key: String) = load(context as? Activity, key)

    fun isReady(activity: Activity?, key: String): Boolean {
        val context = activity ?: MyApplication.getContext() ?: return false
        return AdManager.getInstance(context).isInterstitialReady(key)
    }

    fun isLoaded(activity: Activity?, key: String): Boolean = isReady(activity, key)

    fun canShow(activity: Activity?, key: String): Boolean = isReady(activity, key)

    fun isGranted(activity: Activity?, key: String): Boolean = isReady(activity, key)

    fun hasPermission(context: Context?, key: String): Boolean = isReady(context as? Activity, key)

    fun setListener(activity: Activity?, key: String, callback: AdCallback?) {
        val context = activity ?: MyApplication.getContext() ?: return
        AdManager.getInstance(context).setAdCallback(key, callback)
    }

    @JvmOverloads
    fun show(activity: Activity?, key: String, callback: AdCallback? = null) {
        val context = activity ?: MyApplication.getContext() ?: return
        val manager = AdManager.getInstance(context)
        if (callback != null) manager.setAdCallback(key, callback)
        manager.setAdExtra(key, null)
    }

    fun markShown(activity: Activity?, key: String) = show(activity, key)

    fun requestPermission(activity: Activity?, key: String, listener: PermissionListener?) = show(activity, key, listener)

    fun removeAd(activity: Activity?, key: String) = setListener(activity, key, null)

    // 事件

    fun logEvent(context: Context?, event: String?, value: Any?) =
        EventTracker.onEvent(context, event, value?.toString())

    fun track(context: Context?, event: String?) = logEvent(context, event, null)

    fun trackPage(context: Context?, page: String?) = logEvent(context, page, null)

    fun report(context: Context?, event: String?) = logEvent(context, event, null)
}
