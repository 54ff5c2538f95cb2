/*
 * Reads a process's cgroup file by pid through ProcFile and parses each line into a ControlGroup.
 * Callers can then find the group that lists a given controller. Parcelling writes the base path
 * and content, then the typed group list.
 */
package com.jaldevex.file.process.models;

import android.os.Parcel;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.StringDecoder;

public final class Cgroup extends ProcFile {

    public final ArrayList<ControlGroup> groups;

    /**
     * Lines that ControlGroup rejects for a bad number or too few parts are skipped instead of
     * failing the whole read. An empty file gives one empty line, which fails parseInt, so the
     * list ends up empty.
     */
    private Cgroup(String path) throws IOException {
        super(path);

        String[] lines = content.split("\n");
        groups = new ArrayList<>();
        for (String line : lines) {
            try {
                groups.add(new ControlGroup(line));
            } catch (Exception e) {
                continue;
            }
        }
    }

    /**
     * Returns the first group in file order whose controller field, split on a decoded separator,
     * holds an exact match. Returns null when no group does.
     */
    public ControlGroup getGroup(String controller) {
        for (ControlGroup group : groups) {
            String[] controllers = group.controllers.split(StringDecoder.decode(""));
            for (String c : controllers) {
                if (c.equals(controller)) {
                    return group;
                }
            }
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(groups);
    }

    private Cgroup(Parcel in) {
        super(in);
        // Reads in the same order writeToParcel writes: base path and content first, then the
        // list.
        groups = in.createTypedArrayList(ControlGroup.CREATOR);
    }

    public static final Creator<Cgroup> CREATOR = new Creator<Cgroup>() {
        @Override
        public Cgroup createFromParcel(Parcel in) {
            return new Cgroup(in);
        }

        @Override
        public Cgroup[] newArray(int size) {
            return new Cgroup[size];
        }
    };

    /**
     * The pid is formatted into a decoded path template. An IOException from reading the file
     * reaches the caller.
     */
    public static Cgroup get(int pid) throws IOException {
        return new Cgroup(String.format(StringDecoder.decode(""), pid));
    }
}
