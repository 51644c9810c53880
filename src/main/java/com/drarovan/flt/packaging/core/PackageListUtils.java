package com.drarovan.flt.packaging.core;

import java.util.Iterator;
import java.util.List;

/**
 * Helpers for lists of packaged files.
 */
public final class PackageListUtils {

    private PackageListUtils() {
    }

    /**
     * Removes each file for which the list holds the same path of a newer version of the same
     * package.
     */
    public static void removeSuperseded(final List files) {
        for (final Iterator i = files.iterator(); i.hasNext();) {
            final ContentReference file = (ContentReference) i.next();
            for (final Iterator j = files.iterator(); j.hasNext();) {
                final ContentReference other = (ContentReference) j.next();
                if (other != file && other.getSource().isSamePackage(file.getSource())
                    && other.getContentType() == file.getContentType() && other.getPath().equals(file.getPath())
                    && other.getSource().getVersion() > file.getSource().getVersion()) {
                    i.remove();
                    break;
                }
            }
        }
    }
}
