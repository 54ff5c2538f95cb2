package com.jaldevex.file.app.main;

/** Placeholder while the real class is pending (pending.txt). */
public class MainActivity extends android.app.Activity {
}
