package com.bravotix.adjust.activity

import com.jaldevex.file.app.base.BaseActivity

/** The reminder screens' base: the app's [BaseActivity]. */
open class _BaseActivity : BaseActivity()
