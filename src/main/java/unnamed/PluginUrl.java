package unnamed;

import com.drarovan.flt.document.file.FileLocation;
import com.drarovan.flt.library.metadata.master.PluginMetadata;

import java.io.File;
import java.io.IOException;

/**
 * Where a plug-in preset comes from: the location of the file that holds it, the metadata of the
 * plug-in that opens it and the preset file's URL. A DevicePatch is made from it.
 */
public class PluginUrl {
    private final FileLocation root;
    private final PluginMetadata plugin;
    private final String presetUrl;

    protected PluginUrl(final FileLocation root, final PluginMetadata plugin, final String presetUrl) {
        this.root = root;
        this.plugin = plugin;
        this.presetUrl = presetUrl;
    }

    public static PluginUrl create(final FileLocation root, final PluginMetadata plugin, final String presetUrl) {
        return new PluginUrl(root, plugin, presetUrl);
    }

    public FileLocation getRoot() {
        return root;
    }

    public PluginMetadata getPlugin() {
        return plugin;
    }

    public String getPresetUrl() {
        return presetUrl;
    }

    /**
     * Checks that the preset can be opened: a plug-in is named and the URL names a readable file.
     *
     * @throws IOException when the plug-in is missing or the preset file cannot be read
     */
    public void validate() throws IOException {
        if (plugin == null) {
            throw new IOException("No plug-in for the preset " + presetUrl);
        }
        if (presetUrl == null || presetUrl.isEmpty()) {
            throw new IOException("The preset has no file");
        }
        final File file = FileUrls.fromUrl(presetUrl);
        if (!file.isFile() || !file.canRead()) {
            throw new IOException("Cannot read the preset file " + file);
        }
    }
}
