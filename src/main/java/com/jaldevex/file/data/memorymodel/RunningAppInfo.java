/*
 * Describes one running app through public fields: its process ids, uid, package, label, score,
 * system flag and ApplicationInfo. Instances sort by score with the highest first, and they get
 * the junk-item fields and the Parcelable contract from BaseJunkInfo.
 */
package com.jaldevex.file.data.memorymodel;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.StringDecoder;

/**
 * running app
 */

public class RunningAppInfo extends BaseJunkInfo implements Comparable<RunningAppInfo> {
    /**
     * Printed with Arrays.toString, so a null array shows as null.
     */
    public int[] pids;
    public int uid;
    public String packageName;
    public String appLabel;
    public int score;
    public boolean isSystem;
    public ApplicationInfo appInfo;

    @Override
    public String toString() {
        // Joins decoded label pieces with each field. A single quote follows the package and the
        // label, and a closing brace ends the string.
        return StringDecoder.decode("") +
                Arrays.toString(pids) +
                StringDecoder.decode("") + uid +
                StringDecoder.decode("") + packageName + '\'' +
                StringDecoder.decode("") + appLabel + '\'' +
                StringDecoder.decode("") + score +
                StringDecoder.decode("") + isSystem +
                StringDecoder.decode("") + appInfo +
                '}';
    }

    public static final Parcelable.Creator<RunningAppInfo> CREATOR
            = new Parcelable.Creator<RunningAppInfo>() {
        public RunningAppInfo createFromParcel(Parcel in) {
            return new RunningAppInfo(in);
        }

        public RunningAppInfo[] newArray(int size) {
            return new RunningAppInfo[size];
        }
    };

    private RunningAppInfo(Parcel in) {

    }

    @Override
    public int compareTo(RunningAppInfo another) {
        // Reverses natural order so that higher scores sort first. Comparing 5 with 9 returns 1,
        // which places the score of 9 ahead; equal scores return 0.
        if (this.score < another.score) {
            return 1;
        } else if (this.score == another.score) {
            return 0;
        } else {
            return -1;
        }
    }
}
