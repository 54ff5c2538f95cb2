package com.bravotix.adjust.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bravotix.adjust.R
import com.bravotix.adjust.view.AutoRippleRelativeLayout
import unnamed.ConfigResolver
import unnamed.DisplayUtils
import unnamed.EventTracker
import unnamed.NotificationHelper
import unnamed.NotifyRemindBinding
import unnamed.StringDecoder
import unnamed.RedirectTarget
import unnamed.ScreenUtils
import unnamed.ShapeUtils
import java.util.Random

class NotifyRemindActivity : NotifyRemindBaseActivity() {
    private var notifyKey: String = StringDecoder.decode("")
    private var countDownTimer: CountDownTimer? = null
    private var launched = false
    private var countdownEnabled = false
    private lateinit var binding: NotifyRemindBinding

    private fun openTarget() {
        if (launched) return
        EventTracker.onEvent(applicationContext, StringDecoder.decode(""),  notifyKey)
        if (ScreenUtils.isScreenOff(this)) return
        if (RedirectTarget.redirectActivity != null) {
            launched = true
            val intent = Intent()
            intent.putExtra(StringDecoder.decode(""), notifyKey)
            val cls = RedirectTarget.redirectActivity
            if (cls != null) intent.setClass(this, cls)
            if (TextUtils.equals(
                    notifyKey,
                    StringDecoder.decode("")
                ) || TextUtils.equals(
                    notifyKey,
                    StringDecoder.decode("")
                )
            ) intent.putExtra(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            else intent.putExtra(StringDecoder.decode(""), notifyKey)
            intent.putExtra(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            startActivity(intent)
            countDownTimer?.cancel()
        }
        finish()
    }

    private fun startCountdown(dismissBtn: TextView, rippleBtn: TextView?) {
        rippleBtn?.visibility = if (isAutoRedirect()) View.VISIBLE else View.GONE

        if (countdownEnabled) {
            countDownTimer = CountdownTimer(
                dismissBtn,
                dismissBtn.text,
                this,
                getCountdownMillis()
            ).apply { start() }
        }
    }

    private fun bindViews() {
        EventTracker.onEvent(applicationContext, StringDecoder.decode(""),  notifyKey)

        val rootView = binding.layoutRemind
        slideIn(rootView)

        val dismissBtn: TextView
        val rippleBtn: TextView
        val rippleView: FrameLayout
        val chance = Random().nextInt(100) < 50

        // When enabled by config, the two buttons randomly swap roles
        if (isRemindEnabled() && chance) {
            dismissBtn = binding.btnSecondary
            rippleBtn = binding.btnPrimary
            rippleView = binding.secondaryRipple
        } else {
            dismissBtn = binding.btnPrimary
            rippleBtn = binding.btnSecondary
            rippleView = binding.primaryRipple
        }

        binding.tvTitle.text = NotificationHelper.getHeadlineText(this, notifyKey)
        binding.tvContent.text = NotificationHelper.getContentText(this, notifyKey)
        dismissBtn.text = NotificationHelper.getTimeText(this, notifyKey)
        rippleBtn.text = getString(R.string.remind_later)

        styleTextView(dismissBtn, true)
        styleTextView(rippleBtn, false)

        dismissBtn.setTextSize(20f)
        rippleBtn.gravity = Gravity.CENTER

        val iconImageView = binding.ivIcon
        val iconBitmap = NotificationHelper.loadIconBitmap(this, notifyKey)
        iconImageView.setImageBitmap(iconBitmap)

        dismissBtn.setPadding(0, DisplayUtils.dp2px(this, 14f), 0, DisplayUtils.dp2px(this, 14f))
        dismissBtn.gravity = Gravity.CENTER
        dismissBtn.setTextColor(resources.getColor(R.color.remind_button_text))
        rippleBtn.setTextColor(resources.getColor(R.color.remind_later_text))

        val color = resources.getColor(NotificationHelper.getNotificationColor(notifyKey))
        ShapeUtils.setRoundBackground(
            this,
            dismissBtn,
            intArrayOf(10, 10, 10, 10),
            color,
            color
        )

        rippleView.visibility = View.VISIBLE
        val rippleLayout = AutoRippleRelativeLayout(this)
        rippleView.addView(rippleLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        countdownEnabled = shouldShowRemind(this)

        rippleBtn.setOnClickListener { openRemindLater(this, it) }
        binding.layoutRemind.setOnClickListener { onDismissClicked(this, it) }
        rippleLayout.setOnClickListener { onRippleClicked(this, it) }

        startPulse(dismissBtn)
        startCountdown(dismissBtn, rippleBtn)
    }

    private fun styleTextView(view: TextView, fullWidth: Boolean) {
        val params = view.layoutParams as RelativeLayout.LayoutParams
        if (fullWidth) {
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT
        }
        params.setMargins(
            DisplayUtils.dp2px(this, 16f),
            DisplayUtils.dp2px(this, 11f),
            DisplayUtils.dp2px(this, 16f),
            0
        )
        view.gravity = Gravity.CENTER
        view.layoutParams = params
    }

    private fun startPulse(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 1f, 0.9f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 1f, 0.9f, 1f)
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = 1000
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()
    }

    private fun readIntentExtras() {
        val intent = intent
        if (intent != null && intent.hasExtra(StringDecoder.decode(""))) {
            val notifyKeyExtra = intent.getStringExtra(StringDecoder.decode(""))
            notifyKey = notifyKeyExtra.toString()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ConfigResolver.notifyIntent(this, getIntent())
        readIntentExtras()
        val notifyId = NotificationHelper.getInstance().getNotificationId(notifyKey)
        val isNotifying = NotificationHelper.getInstance().notifyStates.get(notifyId)
        if (isNotifying == true && ConfigResolver.isEnabled()) {
            finish()
        } else {
            binding = NotifyRemindBinding.inflate(layoutInflater)
            setContentView(binding.getRoot())

            val window = window
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = DisplayUtils.getScreenWidth(this)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setAttributes(params)
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)

            val notifyStates = NotificationHelper.getInstance().notifyStates
            notifyStates.put(notifyId, true)
            bindViews()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onBackPressed() {}
    
    companion object {
        private fun openRemindLater(activity: NotifyRemindActivity, view: View) {
            EventTracker.onEvent(
                activity.applicationContext,
                StringDecoder.decode(""),
                activity.notifyKey
            )

            val intent = Intent(activity, NotifyRemindLaterActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), activity.notifyKey)
            intent.putExtra(
                NotifyRemindBaseActivity.tag,
                activity.countdownEnabled
            )

            activity.startActivity(intent)
            activity.finish()
        }

        private fun onDismissClicked(activity: NotifyRemindActivity, view: View) {
            activity.openTarget()
        }

        fun onCountdownFinished(activity: NotifyRemindActivity) {
            activity.openTarget()
        }

        private fun onRippleClicked(activity: NotifyRemindActivity, view: View) {
            activity.openTarget()
        }
    }

    class CountdownTimer(
        private val view: TextView,
        private val text: CharSequence,
        private val activity: NotifyRemindActivity,
        millis: Long
    ) : android.os.CountDownTimer(millis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000 % 60
            val countdownText = "$text${StringDecoder.decode("V0E=")}$seconds)"
            view.text = countdownText
        }

        override fun onFinish() {
            onCountdownFinished(activity)
        }
    }
}
