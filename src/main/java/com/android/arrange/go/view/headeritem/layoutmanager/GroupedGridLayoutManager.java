package com.android.arrange.go.view.headeritem.layoutmanager;

import androidx.recyclerview.widget.GridLayoutManager;

public class GroupedGridLayoutManager extends GridLayoutManager {

    /**
     * Because this override never calls super, the span size lookup that GridLayoutManager set up
     * itself stays in effect.
     */
    @Override
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        // Replacing the span size lookup is not supported; the call is ignored.
    }

    /**
     * Protected, so only subclasses or classes in this package can create an instance.
     */
    protected GroupedGridLayoutManager() {
        super(null, 1);
    }

}
