/*
 * A plain preference that uses the same value-and-icon widget layout as the list variant. The
 * constructors chain down to the four-argument one, which installs the layout, and binding stores
 * the two views in protected fields for subclasses to use.
 */
package com.jaldevex.file.app.widgets.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.tradplus.ads.adcolony.R;

public class AdvancedPreference extends Preference {
    protected TextView valueView;
    protected ImageView iconView;

    public AdvancedPreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.preferenceStyle);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // valueView and iconView stay null until the row is bound and are replaced on each bind.
        super.onBindViewHolder(holder);
        valueView = holder.itemView.findViewById(com.jaldevex.sweep.master.app.file.R.id.aay);
        iconView = holder.itemView.findViewById(com.jaldevex.sweep.master.app.file.R.id.fv);
    }

    public AdvancedPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        // The style attribute id is passed on again as the default style resource argument.
        this(context, attrs, defStyleAttr, defStyleAttr);
    }

    public AdvancedPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setWidgetLayoutResource(com.jaldevex.sweep.master.app.file.R.layout.j0);
    }
}
