package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.file.FileLocation;

/**
 * A file item that holds a device (a device file), which is inserted whatever the file type.
 */
public class DeviceClip extends ClipBase
{
    public DeviceClip(final FileLocation document)
    {
        super(document);
    }
}
