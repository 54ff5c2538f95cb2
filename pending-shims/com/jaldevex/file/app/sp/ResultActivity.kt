package com.jaldevex.file.app.sp

/** Placeholder while the real class is pending (pending.txt). */
class ResultActivity : android.app.Activity()
