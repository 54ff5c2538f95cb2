/*
 * Holds one parsed cgroup line: a numeric hierarchy id, a controller field and a path. It is built
 * either from a text line, which throws on bad input, or from a Parcel written in the order id,
 * controllers, path.
 */
package com.jaldevex.file.process.models;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringDecoder;

/**
 * 控制组
 */

@SuppressWarnings("unused")
public class ControlGroup implements Parcelable {
    public final int hierarchyId;
    public final String controllers;
    public final String cgroupPath;

    /**
     * Takes the first three parts of the split line and ignores any extra ones. Fewer than three
     * parts throws IndexOutOfBoundsException, and a non-numeric first part throws
     * NumberFormatException.
     */
    protected ControlGroup(String line) throws NumberFormatException, IndexOutOfBoundsException {
        String[] parts = line.split(StringDecoder.decode(""));
        hierarchyId = Integer.parseInt(parts[0]);
        controllers = parts[1];
        cgroupPath = parts[2];
    }

    @Override
    public String toString() {
        // Formats the three fields in declaration order through a decoded template.
        return String.format(StringDecoder.decode(""), hierarchyId, controllers, cgroupPath);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hierarchyId);
        dest.writeString(controllers);
        dest.writeString(cgroupPath);
    }

    protected ControlGroup(Parcel in) {
        hierarchyId = in.readInt();
        controllers = in.readString();
        cgroupPath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<ControlGroup> CREATOR = new Creator<ControlGroup>() {
        @Override
        public ControlGroup createFromParcel(Parcel in) {
            return new ControlGroup(in);
        }

        @Override
        public ControlGroup[] newArray(int size) {
            return new ControlGroup[size];
        }
    };
}
