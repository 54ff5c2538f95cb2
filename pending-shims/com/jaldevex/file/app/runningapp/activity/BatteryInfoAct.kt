package com.jaldevex.file.app.runningapp.activity

/** Placeholder while the real class is pending (pending.txt). */
class BatteryInfoAct : android.app.Activity()
