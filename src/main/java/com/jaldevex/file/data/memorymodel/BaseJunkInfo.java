package com.jaldevex.file.data.memorymodel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseJunkInfo implements Parcelable {
    /*junk id*/
    protected long junkId = -1;

    /*indicate if the junk is selected*/
    private boolean selected = false;

    /*junk type*/
    protected JunkType junkType = JunkType.APP_CACHE;

    /*icon drawable*/
    protected Drawable icon = null;

    /*bitmap thumbnail*/
    protected Bitmap thumbnail = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
