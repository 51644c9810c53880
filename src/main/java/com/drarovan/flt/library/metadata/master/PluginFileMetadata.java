package com.drarovan.flt.library.metadata.master;
import java.util.List;

/**
 * The metadata of a plug-in file: the plug-ins it describes, and the errors met reading it.
 * Closing it releases what reading the file kept open.
 */
public interface PluginFileMetadata extends FileMetadata {

    List<PluginDescriptor> getDescriptors();

    List<String> getErrors();

    void close();
}
