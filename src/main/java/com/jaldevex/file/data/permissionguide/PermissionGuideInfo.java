/*
 * A Parcelable record of four ints: type, state, count and flags. Its only constructor reads from
 * a Parcel, so instances are made through CREATOR. writeToParcel writes the same four ints in the
 * order the constructor reads them.
 */
package com.jaldevex.file.data.permissionguide;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringDecoder;

public class PermissionGuideInfo implements Parcelable {
    public int type;
    public int state;
    public int count;
    public int flags;

    protected PermissionGuideInfo(Parcel in) {
        type = in.readInt();
        state = in.readInt();
        count = in.readInt();
        flags = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(state);
        dest.writeInt(count);
        // The parameter named flags hides the field, so this.flags is needed here. Writing the
        // bare name would store the parcel flags instead of the field.
        dest.writeInt(this.flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PermissionGuideInfo> CREATOR = new Creator<PermissionGuideInfo>() {
        @Override
        public PermissionGuideInfo createFromParcel(Parcel in) {
            return new PermissionGuideInfo(in);
        }

        @Override
        public PermissionGuideInfo[] newArray(int size) {
            return new PermissionGuideInfo[size];
        }
    };

    @Override
    public String toString() {
        // Joins decoded labels with the four values in field order.
        return StringDecoder.decode("") +
                type + StringDecoder.decode("") + state +
                StringDecoder.decode("") + count + StringDecoder.decode("") + flags;
    }
}
