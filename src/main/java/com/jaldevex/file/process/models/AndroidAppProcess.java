/*
 * Adds a foreground flag and a priority to the process record, written after the base name and
 * pid. Two static values are computed once at class load: whether a decoded path exists and a
 * compiled pattern. A nested checked exception builds its message from a pid.
 */
package com.jaldevex.file.process.models;

import android.os.Parcel;

import java.io.File;
import java.util.regex.Pattern;

import unnamed.StringDecoder;

public class AndroidAppProcess extends AndroidProcess {
    private static final boolean procExists = new File(StringDecoder.decode("")).exists();
    private static final Pattern statusPattern = Pattern.compile(StringDecoder.decode(""));

    public final boolean foreground;
    public final int priority;

    /**
     * super(in) must run first so the name and pid are read before the foreground byte and the
     * priority int.
     */
    protected AndroidAppProcess(Parcel in) {
        super(in);
        foreground = in.readByte() != 0;
        priority = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (foreground ? 1 : 0));
        dest.writeInt(priority);
    }

    public static final Creator<AndroidAppProcess> CREATOR = new Creator<AndroidAppProcess>() {
        @Override
        public AndroidAppProcess createFromParcel(Parcel in) {
            return new AndroidAppProcess(in);
        }

        @Override
        public AndroidAppProcess[] newArray(int size) {
            return new AndroidAppProcess[size];
        }
    };

    /**
     * Holds nothing but a message formatted from the pid.
     */
    public static final class NotAndroidAppProcessException extends Exception {

        public NotAndroidAppProcessException(int pid) {
            super(String.format(StringDecoder.decode(""), pid));
        }
    }
}
