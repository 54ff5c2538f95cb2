/*
 * Runs a grid in which adapter positions whose item type equals R.integer.aq take the span that
 * getGroupSpanSize returns, while every other position fills a whole row. The span rule is
 * installed once by the constructor, and that lookup then asks the ExpandableAdapterBase for each
 * position's type, group and child indices.
 */
package com.jaldevex.file.app.headeritem.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jaldevex.sweep.master.app.file.R;

import unnamed.ExpandableAdapterBase;

public class GroupedGridLayoutManager extends GridLayoutManager {
    private ExpandableAdapterBase spanProvider;

    public GroupedGridLayoutManager(Context context, int spanCount, ExpandableAdapterBase spanProvider) {
        super(context, spanCount);
        this.spanProvider = spanProvider;
        initSpanSizeLookup();
    }

    private void initSpanSizeLookup() {
        // Goes through super because this class's own setSpanSizeLookup discards whatever it is
        // given.
        super.setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanCount = getSpanCount();
                // With a null provider, every position returns spanCount, so each item fills its
                // own row.
                if (spanProvider != null && spanProvider.getItemType(position) ==R.integer.aq) {
                    int groupId = spanProvider.getGroupPosition(position);
                    int childId = spanProvider.getChildPosition(groupId, position);
                    return getGroupSpanSize(groupId, childId);
                } else {
                    return spanCount;
                }
            }

        });
    }

    /**
     * Subclasses can override this to size cells per group and child; the default of 1 gives each
     * such item one column, so a span count of 4 fits four per row.
     */
    public int getGroupSpanSize(int groupId, int childId) {
        return 1;
    }

    @Override
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        // Ignored: the lookup is installed once in the constructor
    }

}
