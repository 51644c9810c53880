package unnamed;

import com.drarovan.flt.library.metadata.master.MasterFile;

/**
 * Where the presets of a plug-in file are found, as a file the library indexes.
 */
public interface PresetLocationSource extends MasterFile {
}
