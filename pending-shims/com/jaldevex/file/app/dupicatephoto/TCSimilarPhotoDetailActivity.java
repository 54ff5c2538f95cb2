package com.jaldevex.file.app.dupicatephoto;

/** Placeholder while the real class is pending (pending.txt). */
public class TCSimilarPhotoDetailActivity extends android.app.Activity {
}
