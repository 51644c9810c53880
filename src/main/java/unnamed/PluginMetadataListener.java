package unnamed;

import com.drarovan.flt.library.metadata.master.PluginMetadata;

/**
 * Receives plugin metadata once it has been read.
 */
public interface PluginMetadataListener {
	void pluginMetadataRead(PluginMetadata p_metadata);

	/** A plug-in file's metadata (Vst2MetadataStore); it reaches the listener as plug-in metadata. */
	default void pluginMetadataRead(com.drarovan.flt.library.metadata.master.PluginFileMetadata p_metadata) {
		if (p_metadata instanceof PluginMetadata) {
			pluginMetadataRead((PluginMetadata) p_metadata);
		}
	}
}
