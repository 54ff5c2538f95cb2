/*
 * A LitePal table row that pairs one text value with a creation timestamp. Its two fields are read
 * and written only through plain accessors.
 */
package com.jaldevex.file.data.db.clipboard;

import org.litepal.crud.DataSupport;

public class ClipboardData extends DataSupport {
    private String data;
    private long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public String getData() {
        return data;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setData(String data) {
        this.data = data;
    }
}
