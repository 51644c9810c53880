/*
 * Reads plugin metadata from a local file through the reader a subclass supplies, and returns the
 * info for one plugin. canRead and readPlugin pass through to that same reader and to
 * readMetadata.
 */
package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.PluginInfo;
import com.drarovan.flt.library.metadata.master.PluginInfoCollection;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

import com.drarovan.flt.library.metadata.master.PluginMetadata;
public abstract class PluginMetadataReader2 extends PluginResolver {

    protected PluginMetadataReader2() {
    }

    public PluginInfo readMetadata(LocalFileLocation file) throws CouldNotReadMetadataException {
        PluginInfoCollection pluginMetadata = (PluginInfoCollection) getReader().readFile(file.getFile());

        // Without a sub path the file must hold exactly one plugin, so zero plugins or more than
        // one throw; with a sub path, the plugin is looked up by that path and a miss throws.
        if (!file.hasSubPath()) {
            int pluginCount = pluginMetadata.getPluginCount();
            if (pluginCount == 0) {
                throw new CouldNotReadMetadataException("No plugins found in plugin file " + file);
            } else if (pluginCount > 1) {
                throw new CouldNotReadMetadataException("More than one plugin found in plugin file " + file);
            }
            return pluginMetadata.getPlugin(0);
        }

        PluginInfo pluginDescriptor = pluginMetadata.findPlugin(file.getSubPath());
        if (pluginDescriptor == null) {
            throw new CouldNotReadMetadataException("No plugin found in file with sub path " + file.getSubPath());
        }
        return pluginDescriptor;
    }

    @Override
    public boolean canRead(LocalFileLocation pluginFile) {
        return getReader().canReadFile(pluginFile.getFile());
    }

    public abstract PluginResolver getReader();

    @Override
    public PluginMetadata readPlugin(LocalFileLocation pluginFile) throws CouldNotReadMetadataException {
        // Gives the readMetadata result under the resolver's readPlugin contract.
        return readMetadata(pluginFile);
    }
}
