package com.file.organize.uinew;

/** How a list screen lays its items out. */
public enum LayoutManagerType {
    LINEAR_LAYOUT_MANAGER,
    GRID_LAYOUT_MANAGER
}
