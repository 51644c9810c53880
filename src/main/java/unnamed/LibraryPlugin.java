package unnamed;

import com.drarovan.flt.library.metadata.master.MetadataDescriptor;
import com.drarovan.flt.library.metadata.master.MetadataEntry;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

import java.io.File;

/**
 * A plug-in of the library's plug-in folders as the browser lists it: the plug-in entry of its
 * file, listed under its plug-in's name with the plug-in content type. A plug-in file is a
 * {@link PluginFileEntry}, a bundle folder a {@link PluginBundleEntry}, which the plug-in
 * browser rescans each with its own scanner.
 */
public abstract class LibraryPlugin extends PluginEntry implements BrowserItem, BrowserEntry, FavoriteTarget {

    private String pluginName;
    private boolean favorite;

    /** The entry of the plug-in file, listed under the plug-in's name. */
    public static LibraryPlugin create(final File file, final String pluginName, final ProjectManager manager) {
        final LibraryPlugin plugin = file.isDirectory() ? new Bundle() : new PluginFile();
        plugin.initEntry(file.getName(), file.getParentFile(), false, false, manager);
        plugin.pluginName = pluginName;
        plugin.finishInit();
        return plugin;
    }

    protected LibraryPlugin() {
    }

    /** The entry's file: the plug-in file or bundle that its folder is. */
    @Override
    public File getFile() {
        return getDirectory();
    }

    @Override
    public String getName() {
        return pluginName;
    }

    @Override
    public String getContentType() {
        return PluginFolder.KIND;
    }

    /** Installed plug-ins are not the user's library to change. */
    @Override
    public boolean isProtected() {
        return true;
    }

    @Override
    public String getTypeName() {
        final FileType2 type = FileType2.findByFile(getFile());
        return type != null ? type.getDisplayName() : getFormat().getBaseKey();
    }

    @Override
    public String getUri() {
        return getFile().toURI().toString();
    }

    /** The library keeps no collection of favourites, so a plug-in is not offered as one. */
    @Override
    public boolean canBeFavorite() {
        return false;
    }

    @Override
    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public void setFavorite(final boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public String toString() {
        return pluginName;
    }

    /** A plug-in file, rescanned with the scanner of plug-in files. */
    static final class PluginFile extends LibraryPlugin implements PluginFileEntry {
        /** The descriptor of the file's metadata, as the plug-in readers read it; null when they read none. */
        @Override
        public MetadataDescriptor getDescriptor() {
            try {
                final Metadata metadata = PluginMetadataRegistry.getFullResolver().readMetadata(getFile());
                return metadata instanceof MetadataEntry ? ((MetadataEntry) metadata).getDescriptor() : null;
            } catch (final CouldNotReadMetadataException e) {
                return null;
            }
        }
    }

    /** A plug-in bundle folder, rescanned with the scanner of bundles. */
    static final class Bundle extends LibraryPlugin implements PluginBundleEntry {
    }
}
