/*
 * Holds the views of one junk-notification row: the row's root view plus its icon, title, content
 * and time views, which ButterKnife fills in from the row when the holder is built.
 */
package com.jaldevex.file.app.notificationcleaner.notificationclean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldevex.sweep.master.app.file.R;

class JunkNotificationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.a06)
    public ImageView mNotificationIcon;
    @BindView(R.id.a0f)
    public TextView mTitleView;
    @BindView(R.id.zy)
    public TextView mContentView;
    @BindView(R.id.a0e)
    public TextView mNotificationTime;

    public View rootView;

    public JunkNotificationViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        // Binding in the constructor means all four views are set before the adapter can use the
        // holder.
        ButterKnife.bind(this, itemView);
    }
}
