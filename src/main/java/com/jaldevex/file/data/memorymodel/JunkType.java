package com.jaldevex.file.data.memorymodel;

/** The kind of a junk item. */
public enum JunkType {
    APP_CACHE
}
