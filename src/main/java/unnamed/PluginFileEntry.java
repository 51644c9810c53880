package unnamed;

/**
 * A library entry for a plug-in file: the descriptor its metadata is read with.
 */
public interface PluginFileEntry {

    com.drarovan.flt.library.metadata.master.MetadataDescriptor getDescriptor();
}
