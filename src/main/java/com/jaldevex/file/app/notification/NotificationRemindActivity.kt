/*
 * Shows six reminder switches, loads their stored on/off values off the main thread and saves each
 * change through SettingsManager with an analytics event. onCreate inflates the binding before
 * setupViews starts the load and attaches the listeners. The applying flag keeps updateInfo's own
 * switch changes from being saved again, and the coroutine scope is cancelled in onDestroy.
 */
package com.jaldevex.file.app.notification

import android.os.Bundle
import com.jaldevex.file.app.base.ToolBarActivity
import com.jaldevex.sweep.master.app.file.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityNotificationRemindBinding
import unnamed.Analytics
import unnamed.SettingsManager
import unnamed.StatusBarUtils
import unnamed.StringDecoder

/**
 * 通知提醒
 * 各提醒开关的状态读取与存储
 */
class NotificationRemindActivity : ToolBarActivity() {

    /**
     * Assigned in onCreate before setupViews runs; reading it earlier throws.
     */
    private lateinit var binding: ActivityNotificationRemindBinding

    private val scope: CoroutineScope = MainScope()

    // true while the stored values are put on the switches, whose listeners then save nothing
    private var applying = false

    // 顺序与 updateInfo 中的开关一一对应
    private val keys = arrayListOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )
    /**
     * Reads every key in order on the IO dispatcher, then sets views[index] from result[index]; if
     * keys held more entries than views, the loop would throw an index error.
     */
    private fun updateInfo() {
        val views = arrayListOf(
            binding.switchFirst,
            binding.switchSecond,
            binding.switchThird,
            binding.switchFourth,
            binding.switchFifth,
            binding.switchSixth
        )
        scope.launch {
            val result = ArrayList<Boolean>()
            // result is filled only inside this block and read after it returns, so it is never
            // touched from two threads at once.
            withContext(Dispatchers.IO) {
                for (key in keys) {
                    result.add(SettingsManager.load(key))
                }
            }
            // The listeners are attached by now, since this code runs after withContext suspends;
            // setting isChecked fires them, and this flag makes saveSetting return at once.
            applying = true
            result.forEachIndexed { index, value ->
                views[index].isChecked = value
            }
            applying = false

        }
    }


    private fun saveSetting(key: String, value: Boolean) {
        // Skips both the analytics event and the store while stored values are being shown.
        if (applying) return
        Analytics.event(this, StringDecoder.decode("") + key, value.toString())
        SettingsManager.save(key, value)
    }

    private fun setupViews() {
        initToolbar(binding.toolbar,getString(R.string.n6))
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // Top padding equals the status bar height so content starts below the bar.
        binding.contentLayout.setPadding(0, statusBarHeight, 0, 0)

        updateInfo()

        binding.switchFirst.setOnCheckedChangeListener { buttonView, isChecked ->
                saveSetting(StringDecoder.decode(""), isChecked)
        }
        // The second and fourth switches each write two keys with the same value.
        binding.switchSecond.setOnCheckedChangeListener { buttonView, isChecked ->
                saveSetting(StringDecoder.decode(""), isChecked)
                saveSetting(StringDecoder.decode(""), isChecked)
            }
        binding.switchThird.setOnCheckedChangeListener { buttonView, isChecked ->
                saveSetting(StringDecoder.decode(""), isChecked)
            }
        binding.switchFourth.setOnCheckedChangeListener { buttonView, isChecked ->
                saveSetting(StringDecoder.decode(""), isChecked)
                saveSetting(StringDecoder.decode(""), isChecked)
            }
        binding.switchFifth.setOnCheckedChangeListener { buttonView, isChecked ->
                saveSetting(StringDecoder.decode(""), isChecked)
            }
        binding.switchSixth.setOnCheckedChangeListener { buttonView, isChecked ->
                saveSetting(StringDecoder.decode(""), isChecked)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTransparentStatusBar(true)
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationRemindBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBar(this,true)
        Analytics.pageStart(this, StringDecoder.decode(""))
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a load that is still running so it does not set views after destroy.
        scope.cancel()
    }
}
