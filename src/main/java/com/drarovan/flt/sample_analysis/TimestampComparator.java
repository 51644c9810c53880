/*
 * Compares a CachedFile's timestamp with a FileTime; the first argument must be a CachedFile and
 * the second a FileTime, otherwise the casts throw ClassCastException.
 */
package com.drarovan.flt.sample_analysis;

import java.nio.file.attribute.FileTime;
import java.util.Comparator;

final class TimestampComparator implements Comparator
{
    public int compare(Object cachedFileObj, Object filetimeObj)
    {
        CachedFile cachedFile = (CachedFile) cachedFileObj;
        FileTime fileTime = (FileTime) filetimeObj;
        return cachedFile.timestamp.compareTo(fileTime);
    }
}
