package com.file.organize.common;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/** A screen of the file pages: shows its layout, then fills it. */
public abstract class ZFileActivity extends AppCompatActivity {

    public abstract int getLayoutResId();

    public abstract void initContent(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        initContent(savedInstanceState);
    }
}
