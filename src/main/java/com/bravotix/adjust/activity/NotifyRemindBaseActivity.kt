package com.bravotix.adjust.activity

import android.content.Context
import android.view.View
import android.view.animation.TranslateAnimation
import com.jaldevex.file.app.base.BaseActivity
import org.json.JSONObject
import unnamed.ConfigResolver
import unnamed.PreferenceStore
import unnamed.StringDecoder
import java.util.Random

open class NotifyRemindBaseActivity : BaseActivity() {
    protected fun shouldShowRemind(context: Context): Boolean {
        try {
            val str = ConfigResolver.getSecondaryOrDefault()
            val jsonObject = JSONObject(str)
            val waitTime = jsonObject.optLong(StringDecoder.decode(""))
            val intervalTime = System.currentTimeMillis() - PreferenceStore.getInstance().getFirstLaunchTime()
            val isTime = intervalTime >= waitTime
            val percent = jsonObject.optInt(StringDecoder.decode("")) > Random().nextInt(100)
            return percent && isTime
        } catch (e: Exception) {
            return false
        }
    }

    protected fun getCountdownMillis(): Long {
        try {
            val str = ConfigResolver.getSecondaryOrDefault()
            val jsonObject = JSONObject(str)
            return jsonObject.optLong(StringDecoder.decode(""), 3000)
        } catch (e: Exception) {
            return 3000
        }
    }

    protected fun isRemindEnabled(): Boolean {
        try {
            val str = ConfigResolver.getSecondaryOrDefault()
            val jsonObject = JSONObject(str)
            return jsonObject.optBoolean(StringDecoder.decode(""))
        } catch (e: Exception) {
            return false
        }
    }

    protected fun isAutoRedirect(): Boolean {
        try {
            val str = ConfigResolver.getSecondaryOrDefault()
            val jsonObject = JSONObject(str)
            return jsonObject.optBoolean(StringDecoder.decode(""))
        } catch (e: Exception) {
            return true
        }
    }

    protected fun slideIn(view: View) {
        val translate = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f
        )
        translate.duration = 500
        view.startAnimation(translate)
    }

    companion object {
        val tag : String = StringDecoder.decode("")
    }
}
