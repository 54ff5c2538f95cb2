/*
 * A list preference whose row adds a widget layout holding a value text view and an icon view. The
 * constructor installs that layout, binding looks up both views, and the two setters change them
 * afterwards.
 */
package com.jaldevex.file.app.widgets.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import com.jaldevex.sweep.master.app.file.R;

public class AdvancedListPreference extends ListPreference {
    /**
     * Both views are null until the first onBindViewHolder call, and they are looked up again on
     * every later bind.
     */
    protected TextView valueView;
    protected ImageView iconView;

    public AdvancedListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidgetLayout();
    }

    /**
     * Does nothing before the first bind, because valueView is still null. The text is not kept in
     * any field, so it must be set again after each rebind.
     */
    public void setValueText(String text) {
        if (valueView != null) valueView.setText(text);
    }

    public void setIconVisible(boolean visible) {
        if (iconView != null) iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        valueView = holder.itemView.findViewById(R.id.aay);
        iconView = holder.itemView.findViewById(R.id.fv);
    }

    private void initWidgetLayout() {
        setWidgetLayoutResource(R.layout.j0);
    }
}
