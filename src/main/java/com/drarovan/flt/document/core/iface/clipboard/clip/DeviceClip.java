package com.drarovan.flt.document.core.iface.clipboard.clip;

/**
 * A file item that holds a device, which is inserted whatever the file type.
 */
public interface DeviceClip
{
}
