package unnamed;

import com.drarovan.base.io.FileUtils2;
import com.drarovan.flt.device.DeviceRef;
import com.drarovan.flt.device.PluginDevice;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.MetadataDescriptor;
import com.drarovan.flt.library.metadata.master.PluginBundleMetadata;
import com.drarovan.flt.library.metadata.master.PluginDescriptor;
import com.drarovan.flt.library.metadata.master.WrappedPluginMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plug-in host stand-in: the metadata of a plug-in file (or bundle folder) as far as it is told
 * without loading the plug-in, which only the plug-in host does: the file, its size and time, its
 * plug-in file type, and one plug-in named after the file, of no vendor, id or category known, so
 * an audio effect. The plug-in is referred to by its file's path.
 */
public final class PluginFileBundle implements PluginBundleMetadata {

    private final File file;
    private final PluginFileType type;
    private final long size;
    private final long lastModified;
    private final List<FilePlugin> plugins = new ArrayList<>();

    private PluginFileBundle(final File file, final PluginFileType type) {
        this.file = file;
        this.type = type;
        this.size = file.length();
        this.lastModified = file.lastModified();
        plugins.add(new FilePlugin(FileUtils2.getBaseName(file)));
    }

    /** The metadata of the plug-in file at the location; a file that is not there, or of no plug-in type, is refused. */
    public static PluginFileBundle read(final LocalFileLocation location) throws CouldNotReadMetadataException {
        final File file = location.getFile();
        final FileType2 type = FileType2.findByFile(file);
        if (!file.exists() || !(type instanceof PluginFileType)) {
            throw new CouldNotReadMetadataException("Not a plug-in file: " + location);
        }
        return new PluginFileBundle(file, (PluginFileType) type);
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public FileType2 getFileType() {
        return type;
    }

    @Override
    public PluginFileType getPluginType() {
        return type;
    }

    @Override
    public long getFileSize() {
        return size;
    }

    @Override
    public long getLastModified() {
        return lastModified;
    }

    @Override
    public int getPluginCount() {
        return plugins.size();
    }

    @Override
    public WrappedPluginMetadata getPlugin(final int index) {
        return plugins.get(index);
    }

    @Override
    public List getPlugins() {
        return Collections.unmodifiableList(plugins);
    }

    /** The name of the file's first plug-in. */
    @Override
    public String getName() {
        return plugins.isEmpty() ? file.getName() : plugins.get(0).getName();
    }

    /** A file's metadata is indexed under the file's path. */
    @Override
    public Object getKey() {
        return file.getPath();
    }

    @Override
    public Object getValue() {
        return this;
    }

    /** The stand-in reads no descriptor of the plug-in's binary. */
    @Override
    public MetadataDescriptor getDescriptor() {
        return null;
    }

    @Override
    public DeviceType getDeviceType() {
        return plugins.isEmpty() ? null : plugins.get(0).getDeviceType();
    }

    @Override
    public DeviceRef getDeviceRef() {
        return plugins.isEmpty() ? null : plugins.get(0).getDeviceRef();
    }

    @Override
    public LocalFileLocation getLocation() {
        return new LocalFileLocation(file);
    }

    @Override
    public Object getFormatInfo() {
        return type;
    }

    /** Lets go of the plug-ins read from the file. */
    @Override
    public void dispose() {
        plugins.clear();
    }

    /** One plug-in of the file. */
    private final class FilePlugin implements WrappedPluginMetadata, PluginDescriptor {
        private final String name;
        private final DeviceRef reference;

        FilePlugin(final String name) {
            this.name = name;
            this.reference = new PluginDevice(file.getPath(), null);
        }

        @Override
        public PluginBundleMetadata getBundle() {
            return PluginFileBundle.this;
        }

        @Override
        public String getName() {
            return name;
        }

        /** A plug-in is indexed under its reference's id. */
        @Override
        public Object getKey() {
            return reference.toString();
        }

        @Override
        public Object getValue() {
            return this;
        }

        @Override
        public MetadataDescriptor getDescriptor() {
            return null;
        }

        /** The vendor's id of the plug-in is not known without loading it. */
        @Override
        public int getPluginId() {
            return 0;
        }

        @Override
        public String getVendor() {
            return "";
        }

        /** The file's only plug-in is the one to use. */
        @Override
        public boolean isPreferred() {
            return true;
        }

        @Override
        public DeviceRef getDeviceRef() {
            return reference;
        }

        @Override
        public LocalFileLocation getLocation() {
            return new LocalFileLocation(file);
        }

        @Override
        public List getCategories() {
            return Collections.emptyList();
        }

        @Override
        public File getFile() {
            return file;
        }

        @Override
        public FileType2 getFileType() {
            return type;
        }

        @Override
        public long getFileSize() {
            return size;
        }

        @Override
        public long getLastModified() {
            return lastModified;
        }
    }
}
