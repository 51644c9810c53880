package unnamed;

import com.drarovan.flt.library.metadata.master.PluginMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * A folder that plug-ins of one format are installed in (PluginFormat.getLocation), as a source
 * of the library: each plug-in file below it (a bundle folder is one file; other folders are
 * searched) is read into the plug-in store of its kind (the scanners of plug-in files and of
 * bundles) and listed in the library's file index as a plug-in, under the name of its first
 * plug-in as the plug-in readers read it. A file the readers read no plug-in of is not listed.
 */
public class PluginFolder extends LibrarySource {

    /** The kind plug-ins are listed under in the library's file index. */
    public static final String KIND = ContentKind.PLUGIN.getName();

    /** The plug-in folder at root, indexed by the manager. */
    public static PluginFolder create(final File root, final ProjectManager manager) {
        final PluginFolder folder = new PluginFolder();
        folder.setUp(root.getName(), root, false, true, manager);
        return folder;
    }

    protected PluginFolder() {
    }

    @Override
    public void index(final int target, final boolean full, final ProjectManager pm, final ProgressTask monitor) {
        final IndexRegistry registry = pm.getFileIndex();
        final List<File> files = new ArrayList<>();
        collectPlugins(getRoot(), files);
        for (int i = 0; i < files.size(); i++) {
            final File file = files.get(i);
            registry.remove(file.getAbsolutePath());
            (file.isDirectory() ? PluginScanners.getBundleScanner() : PluginScanners.getFileScanner()).load(file);
            try {
                final Metadata metadata = PluginMetadataRegistry.getFullResolver().readMetadata(file);
                if (metadata instanceof PluginMetadata && !((PluginMetadata) metadata).getPlugins().isEmpty()) {
                    final Properties entry = new Properties();
                    entry.setProperty("kind", KIND);
                    entry.setProperty("name", ((PluginMetadata) metadata).getName());
                    registry.add(file.getAbsolutePath(), file, entry);
                }
            } catch (final CouldNotReadMetadataException e) {
                Assert.log.warn("Could not read the plug-ins of " + file, e);
            }
            monitor.setProgress((i + 1) / (double) files.size());
        }
    }

    /** Adds the plug-in files below the folder, a bundle (a folder of a plug-in file type) as one. */
    private static void collectPlugins(final File folder, final List<File> files) {
        final File[] children = folder.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (final File child : children) {
                if (FileType2.findByFile(child) instanceof PluginFileType) {
                    files.add(child);
                } else if (child.isDirectory()) {
                    collectPlugins(child, files);
                }
            }
        }
    }
}
