package com.jaldevex.file.app.fileclean.activity

/** Placeholder while the real class is pending (pending.txt). */
class FileCleanAct : android.app.Activity()
