/*
 * Row holder for an app list: ButterKnife fills the view fields from the row layout when the
 * holder is built, and the caller sets entry before calling bindSize to write that app's size text
 * into mSize.
 */
package com.jaldevex.file.app.appmanager.holder;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldevex.sweep.master.app.file.R;

import unnamed.AppEntry;

public class AppInfoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ew)
    public ImageView mAppIcon;
    @BindView(R.id.ez)
    public TextView mTitle;
    @BindView(R.id.ev)
    public TextView mDate;
    @BindView(R.id.f6)
    public TextView mSize;
    @BindView(R.id.a1y)
    public ProgressBar mProgressBar;
    @BindView(R.id.f5)
    public AppCompatCheckBox checkBox;

    /**
     * Must be set before bindSize, which reads it without a null check.
     */
    public AppEntry entry;

    public AppInfoViewHolder(View itemView) {
        super(itemView);
        // ButterKnife locates the generated AppInfoViewHolder_ViewBinding and runs its
        // constructor, which assigns every @BindView field from itemView.
        ButterKnife.bind(this,itemView);
    }


    /**
     * Prefers the preformatted sizeStr; otherwise shows the given text only while size is -1, and
     * for any other size leaves whatever text mSize already holds.
     */
    public void bindSize(CharSequence title) {
        if (entry.sizeStr != null) {
            SpannableString charSequence = new SpannableString(entry.sizeStr);
            mSize.setText(charSequence);
        } else if (entry.size == -1L) {
            // size not known yet, show the given placeholder
            mSize.setText(title);
        }
    }
}
