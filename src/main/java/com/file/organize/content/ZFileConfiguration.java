package com.file.organize.content;

/**
 * The file browser's settings: the folder shown, the sort (by 4096 default, 4097 name, 4099 date, 4100 size;
 * 8193 ascending, 8194 descending), hidden files, the long-click menu and the multi-select mode.
 */
public class ZFileConfiguration {

    private String filePath;
    private String[] longClickOperateTitles;
    private boolean isManage;
    private boolean needLongClick = true;
    private boolean onlyFileHasLongClick = true;
    private boolean showHiddenFile;
    private int sortordBy = 4096;
    private int sortord = 8193;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /** The long-click menu's titles; null for the browser's own. */
    public String[] getLongClickOperateTitles() {
        return longClickOperateTitles;
    }

    public boolean isManage() {
        return isManage;
    }

    public boolean isNeedLongClick() {
        return needLongClick;
    }

    public boolean isOnlyFileHasLongClick() {
        return onlyFileHasLongClick;
    }

    public boolean isShowHiddenFile() {
        return showHiddenFile;
    }

    public void setShowHiddenFile(boolean showHiddenFile) {
        this.showHiddenFile = showHiddenFile;
    }

    public int getSortordBy() {
        return sortordBy;
    }

    public void setSortordBy(int sortordBy) {
        this.sortordBy = sortordBy;
    }

    public int getSortord() {
        return sortord;
    }

    public void setSortord(int sortord) {
        this.sortord = sortord;
    }
}
