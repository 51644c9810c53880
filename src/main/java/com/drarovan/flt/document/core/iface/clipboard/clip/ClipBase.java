/*
 * Wraps a file location as a clip, reading its resolved type once in the constructor so
 * getClipData returns that captured value rather than re-resolving.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.file.FileLocation;

import java.util.List;

import unnamed.FileType2;

public class ClipBase {
    /**
     * Each element must be a ClipBase or the cast throws; names keep list order, and an empty list
     * yields an empty array.
     */
    public static String[] toNames(List entries) {
        String[] names = new String[entries.size()];
        int index = 0;
        for (Object entry : entries) {
            names[index] = ((ClipBase) entry).getDocument().toString();
            index++;
        }
        return names;
    }

    private final FileLocation document;
    private final FileType2 clipData;

    public ClipBase(FileLocation document) {
        this.document = document;
        clipData = document.getResolvedType();
    }

    public FileLocation getDocument() {
        return document;
    }

    public FileType2 getClipData() {
        return clipData;
    }

    public boolean isValid() {
        return true;
    }
}
