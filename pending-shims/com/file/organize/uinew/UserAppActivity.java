package com.file.organize.uinew;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder for the pending UserAppActivity (issue 9). */
public class UserAppActivity extends AppCompatActivity {
}
