package com.jaldevex.file.app.sp

import android.content.Intent
import android.os.Bundle
import com.jaldevex.file.app.base.BaseActivity
import com.jaldevex.file.app.main.MainActivity
import com.jaldevex.sweep.master.app.file.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityFunctionRecommendBinding
import unnamed.Analytics
import unnamed.StatusBarUtils
import unnamed.Tracker

class FunctionRecommendActivity : BaseActivity() {


    private lateinit var binding: ActivityFunctionRecommendBinding

    private val scope = MainScope();

    private var functionType = ""

    private var fromSplash = false

    private fun initView() {
        binding = ActivityFunctionRecommendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keep the content below the status bar
        val statusHeight = StatusBarUtils.getStatusBarHeight(this)
        binding.layoutTop.setPadding(0, statusHeight, 0, 0)

        scope.launch {
            val title: String
            val content: String
            val drawable: Int
            when (functionType) {
                "" -> {
                    title = getString(R.string.dv)
                    content = getString(R.string.kb)
                    drawable = R.drawable.nf
                }
                "" -> {
                    title = getString(R.string.po)
                    content = getString(R.string.kb)
                    drawable = R.drawable.ng
                }
                "" -> {
                    title = getString(R.string.fo)
                    content = getString(R.string.ef)
                    drawable = R.drawable.ni
                }
                "" -> {
                    title = getString(R.string.jq)
                    content = getString(R.string.ef)
                    drawable = R.drawable.nh
                }
                else -> {
                    title = getString(R.string.qg)
                    content = getString(R.string.q4)
                    drawable = R.drawable.nj
                }
            }

            binding.ivIcon.setImageResource(drawable)
            binding.tvTitle.text = title
            binding.btnAction.text = content

            binding.ivClose.setOnClickListener {
                Analytics.logEvent(
                    "",
                    functionType
                )
                finish()
            }
            binding.btnAction.setOnClickListener {
                Analytics.logEvent(
                    "",
                    functionType
                )
                startActivity(Intent(this@FunctionRecommendActivity, MainActivity::class.java).apply {
                    putExtra("", functionType)
                })
                finish()
            }

            Analytics.logEvent(
                "",
                functionType
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTransparentStatusBar(true)
        super.onCreate(savedInstanceState)
        intent?.run {
            functionType = this.getStringExtra("").toString()
            fromSplash = this.getBooleanExtra("", false)
        }
        if (fromSplash) {
            Tracker.track(
                this,
                ""
            )
            // Wait a moment before showing the content when coming from the splash screen
            scope.launch {
                withContext(Dispatchers.IO) {
                    delay(1000)
                }
                initView()
            }
        } else {
            initView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
