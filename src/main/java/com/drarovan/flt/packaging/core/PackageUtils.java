package com.drarovan.flt.packaging.core;

import com.drarovan.flt.file.format.FileFormatUtils;
import com.drarovan.flt.packaging.manager.ManagedPackage;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the packaging fields of file metadata, and trims lists of packages.
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    /** The ids of the devices the metadata is for. */
    public static List getDeviceIds(final Map metaData) {
        return FileFormatUtils.getDeviceIds(metaData);
    }

    public static void setPackagedFileId(final Map metaData, final Object packagedFileId) {
        metaData.put("packaged_file_id", String.valueOf(packagedFileId));
    }

    /** Stores the checksum as hex text. */
    public static void setChecksum(final Map metaData, final byte[] checksum) {
        final StringBuilder hex = new StringBuilder(checksum.length * 2);
        for (final byte b : checksum) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        metaData.put("checksum", hex.toString());
    }

    /** Drops each package that another package of the list includes, since installing that one brings it. */
    public static void filterPackages(final List packages) {
        for (final Iterator it = packages.iterator(); it.hasNext();) {
            final Object candidate = it.next();
            for (final Object other : packages) {
                if (other != candidate && other instanceof ManagedPackage
                        && ((ManagedPackage) other).getIncludedPackages().contains(candidate)) {
                    it.remove();
                    break;
                }
            }
        }
    }
}
