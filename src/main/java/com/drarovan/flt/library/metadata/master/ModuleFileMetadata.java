package com.drarovan.flt.library.metadata.master;
import com.drarovan.flt.device.DeviceInfo;

/**
 * Metadata of a module file: its title and the device it holds.
 */
public interface ModuleFileMetadata extends FileMetadata {

    String getTitle();

    DeviceInfo getType();
}
