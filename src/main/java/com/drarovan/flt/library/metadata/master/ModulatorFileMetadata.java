package com.drarovan.flt.library.metadata.master;
import com.drarovan.flt.device.DeviceBase;

/**
 * Metadata of a modulator file: its title and the modulator device it holds.
 */
public interface ModulatorFileMetadata extends FileMetadata {

    String getTitle();

    DeviceBase getType();
}
