package com.drarovan.flt.packaging.manager;

import unnamed.*;

/**
 * Package entry, as its callers use it.
 */
public class PackageEntry {
    private Object iconId;
    private String iconPath;
    private Object name;
    private Object sizeBytes;
    private Object state;
    private boolean installed;


    public Object getIconId() {
        return iconId;
    }

    public String getIconPath() {
        return iconPath;
    }

    public Object getName() {
        return name;
    }

    public Object getSizeBytes() {
        return sizeBytes;
    }

    public Object getState() {
        return state;
    }

    public boolean isInstalled() {
        return installed;
    }
}
