package com.file.organize.content;

import android.os.Parcel;
import android.os.Parcelable;

/** A file or folder of a list: its name, path, date and size, as the lists show them. */
public class ZFileBean implements Parcelable {

    private String fileName;
    private boolean isFile;
    private String filePath;
    private String date;
    private String originalDate;
    private String size;
    private long originalSize;

    public ZFileBean(String fileName, boolean isFile, String filePath, String date, String originalDate,
                     String size, long originalSize) {
        this.fileName = fileName;
        this.isFile = isFile;
        this.filePath = filePath;
        this.date = date;
        this.originalDate = originalDate;
        this.size = size;
        this.originalSize = originalSize;
    }

    protected ZFileBean(Parcel in) {
        this(in.readString(), in.readByte() != 0, in.readString(), in.readString(), in.readString(),
                in.readString(), in.readLong());
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isFile() {
        return isFile;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDate() {
        return date;
    }

    /** The last-modified time in milliseconds, as text. */
    public String getOriginalDate() {
        return originalDate;
    }

    public String getSize() {
        return size;
    }

    public long getOriginalSize() {
        return originalSize;
    }

    /** The extension of the name, without the dot, in lower case ("" for none). */
    public String getFileSuffix() {
        return ContentIds.getFileSuffix(new java.io.File(fileName));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeByte((byte) (isFile ? 1 : 0));
        dest.writeString(filePath);
        dest.writeString(date);
        dest.writeString(originalDate);
        dest.writeString(size);
        dest.writeLong(originalSize);
    }

    public static final Creator<ZFileBean> CREATOR = new Creator<ZFileBean>() {
        @Override
        public ZFileBean createFromParcel(Parcel in) {
            return new ZFileBean(in);
        }

        @Override
        public ZFileBean[] newArray(int size) {
            return new ZFileBean[size];
        }
    };
}
