package com.jaldevex.file.app.security.activity

/** Placeholder while the real class is pending (pending.txt). */
class SecurityResultActivity : android.app.Activity()
