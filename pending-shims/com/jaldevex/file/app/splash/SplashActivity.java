package com.jaldevex.file.app.splash;

/** Placeholder while the real class is pending (pending.txt). */
public class SplashActivity extends android.app.Activity {
}
