package com.jaldevex.file.app.appspecialoptimize.activity

/** Placeholder while the real class is pending (pending.txt). */
class TCAppsCleanListActivity : android.app.Activity()
