/*
 * A File that reads all of its text once, at construction, and keeps it as a final string; it is
 * the base for the parsed process files. It parcels as absolute path plus content, so an
 * unparcelled copy carries the text without reading the file again.
 */
package com.jaldevex.file.process.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * proc目录文件
 */

public class ProcFile extends File implements Parcelable {
    public final String content;

    protected ProcFile(String path) throws IOException {
        super(path);
        // Read only once, so later changes to the file never reach content.
        this.content = readFile(path);
    }

    /**
     * Puts a newline between lines but none after the last. A file with lines a and b gives a,
     * newline, b, and an empty file gives an empty string.
     */
    protected static String readFile(String file) throws IOException {
        BufferedReader reader = null;
        try {
            StringBuilder output = new StringBuilder();
            reader = new BufferedReader(new FileReader(file));
            String line = reader.readLine();
            String separator = "";
            while (line != null) {
                output.append(separator);
                output.append(line);
                separator = "\n";

                line = reader.readLine();
            }
            return output.toString();
        }finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // swallow
                }
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getAbsolutePath());
        dest.writeString(content);
    }

    protected ProcFile(Parcel in) {
        // The path is read first because writeToParcel writes it before the content.
        super(in.readString());
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProcFile> CREATOR = new Creator<ProcFile>() {
        @Override
        public ProcFile createFromParcel(Parcel in) {
            return new ProcFile(in);
        }

        @Override
        public ProcFile[] newArray(int size) {
            return new ProcFile[size];
        }
    };

    @Override
    public long length() {
        return content.length();
    }
}
