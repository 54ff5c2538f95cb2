/*
 * A minimal Parcelable process record holding a final name and pid, set only from a Parcel.
 * Subclasses extend the parcel by calling super first, so name and then pid must stay the first
 * two entries.
 */
package com.jaldevex.file.process.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 进程信息
 */

public class AndroidProcess implements Parcelable {
    public final String name;
    public final int pid;

    protected AndroidProcess(Parcel in) {
        name = in.readString();
        pid = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(pid);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AndroidProcess> CREATOR = new Parcelable.Creator<AndroidProcess>() {
        @Override
        public AndroidProcess createFromParcel(Parcel in) {
            return new AndroidProcess(in);
        }

        @Override
        public AndroidProcess[] newArray(int size) {
            return new AndroidProcess[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
