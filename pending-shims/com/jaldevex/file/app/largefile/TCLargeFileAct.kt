package com.jaldevex.file.app.largefile

/** Placeholder while the real class is pending (pending.txt). */
class TCLargeFileAct : android.app.Activity()
