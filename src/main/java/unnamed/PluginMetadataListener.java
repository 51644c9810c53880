package unnamed;

import com.drarovan.flt.library.metadata.master.PluginMetadata;

/**
 * Receives plugin metadata once it has been read.
 */
public interface PluginMetadataListener {
	void pluginMetadataRead(PluginMetadata p_metadata);
}
