package com.android.arrange.go.activity

/** Placeholder while the real class is pending (pending.txt). */
class JMOptimizeActivity : android.app.Activity()
