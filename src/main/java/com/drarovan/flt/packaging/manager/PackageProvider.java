/*
 * Declares three lookups that each return a raw, untyped List, so callers cast the elements
 * themselves; only the device-id lookup may throw PackageException besides IOException.
 */
package com.drarovan.flt.packaging.manager;

import com.drarovan.flt.device.DeviceId;
import com.drarovan.flt.packaging.core.ContentType;
import com.drarovan.flt.packaging.core.PackageException;

import java.io.IOException;
import java.util.List;

/**
 * Finds the files published in a repository's packages, as
 * {@link com.drarovan.flt.packaging.core.PackagedFileId}s.
 */
public interface PackageProvider {

    List findByDeviceId(DeviceId deviceId)
        throws PackageException, IOException;

    /**
     * Takes the checksum as raw bytes rather than as text.
     */
    List findByChecksum(byte[] checksum)
        throws IOException;

    List findByName(ContentType type, String fileName)
        throws IOException;
}
