package com.jaldevex.file.app.widgets.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;

import unnamed.PrefsManager;

/**
 * A list preference that, on every bind, hides its icon and shows the value returned by the
 * PrefsManager singleton.
 */
public class TempListPreference extends AdvancedListPreference {
    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // These calls must come after super.onBindViewHolder, which looks up the views they use;
        // called earlier, both do nothing.
        setIconVisible(false);
        setValueText(PrefsManager.getInstance().getValue());
    }

    public TempListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
