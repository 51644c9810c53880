package unnamed;

import com.drarovan.flt.device.DeviceRef;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.PluginDescriptor;
import com.drarovan.flt.library.metadata.master.PluginFileMetadata;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.base.io.BinaryReader;
/**
 * The kind of plug-in a plug-in device hosts, and how the plug-in host's answers about its files
 * are read.
 */
public enum PluginType {
    VST2, VST3;

    /**
     * Empty metadata of a plug-in file, which readPlugin then fills from the plug-in host's answer.
     */
    public PluginFileMetadata createMetadata(File file, boolean keepAlive, boolean hasPresetSupport) {
        return new HostFileMetadata(file);
    }

    /**
     * Reads one plug-in of the file: its name, vendor, id and whether it is the preferred one of
     * its id, in that order. The caller adds it to the metadata.
     */
    public PluginDescriptor readPlugin(PluginFileMetadata metadata, BinaryReader reader) throws IOException {
        final String name = reader.readString();
        final String vendor = reader.readString();
        final int id = reader.readInt();
        final boolean preferred = reader.readBoolean();
        return new HostDescriptor(metadata.getFile(), name, vendor, id, preferred);
    }

    /** The resolver of the preset list file (APPD) of this kind of plug-in. */
    public AppdPresetFileResolver getPresetFileResolver() {
        return AppdPresetFileResolver.INSTANCE;
    }

    /** The metadata of a plug-in file as the plug-in host describes it. */
    private static final class HostFileMetadata implements PluginFileMetadata {
        private final File file;
        private final long size;
        private final long lastModified;
        private final List<PluginDescriptor> descriptors = new ArrayList<>();
        private PresetLocationSource presetLocations;

        HostFileMetadata(File file) {
            this.file = file;
            this.size = file.length();
            this.lastModified = file.lastModified();
        }

        @Override
        public File getFile() {
            return file;
        }

        @Override
        public FileType2 getFileType() {
            return FileType2.findByFile(file);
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
        public List<PluginDescriptor> getDescriptors() {
            return Collections.unmodifiableList(descriptors);
        }

        @Override
        public List<String> getErrors() {
            return Collections.emptyList();
        }

        @Override
        public void close() {
        }

        @Override
        public void addPlugin(PluginDescriptor plugin) {
            descriptors.add(plugin);
        }

        @Override
        public int getPluginCount() {
            return descriptors.size();
        }

        @Override
        public void setPresetLocations(PresetLocationSource locations) {
            this.presetLocations = locations;
        }

        @Override
        public PresetLocationSource getPresetLocations() {
            return presetLocations;
        }

        /** The file's name. */
        @Override
        public String getName() {
            return file.getName();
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

        /** The descriptor the file's first plug-in was read from, or null with no plug-in. */
        @Override
        public com.drarovan.flt.library.metadata.master.MetadataDescriptor getDescriptor() {
            return descriptors.isEmpty() ? null : descriptors.get(0).getDescriptor();
        }

        /** An instrument when one of the file's plug-ins is in an instrument category, else an audio effect. */
        @Override
        public DeviceType getDeviceType() {
            for (final PluginDescriptor descriptor : descriptors) {
                for (final Object category : descriptor.getCategories()) {
                    if (category != null && category.toString().toLowerCase().contains("instrument")) {
                        return DeviceType.Kind.NOTE_TO_AUDIO;
                    }
                }
            }
            return DeviceType.Kind.AUDIO_TO_AUDIO;
        }

        /** The reference of the file's first plug-in, or null with no plug-in. */
        @Override
        public DeviceRef getDeviceRef() {
            return descriptors.isEmpty() ? null : descriptors.get(0).getDeviceRef();
        }

        @Override
        public List getPlugins() {
            return getDescriptors();
        }

        /** Lets go of the plug-ins and preset locations read from the file. */
        @Override
        public void dispose() {
            descriptors.clear();
            presetLocations = null;
        }

        /** Where the file is. */
        @Override
        public LocalFileLocation getLocation() {
            return new LocalFileLocation(file);
        }

        /** The format data stored with the file: its file type. */
        @Override
        public Object getFormatInfo() {
            return getFileType();
        }
    }

    /** One plug-in of a file as the plug-in host describes it. */
    private static final class HostDescriptor implements PluginDescriptor {
        private final File file;
        private final String name;
        private final String vendor;
        private final int id;
        private final boolean preferred;

        HostDescriptor(File file, String name, String vendor, int id, boolean preferred) {
            this.file = file;
            this.name = name;
            this.vendor = vendor;
            this.id = id;
            this.preferred = preferred;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Object getKey() {
            return Integer.valueOf(id);
        }

        @Override
        public Object getValue() {
            return this;
        }

        @Override
        public com.drarovan.flt.library.metadata.master.MetadataDescriptor getDescriptor() {
            return null;
        }

        @Override
        public int getPluginId() {
            return id;
        }

        @Override
        public String getVendor() {
            return vendor;
        }

        @Override
        public boolean isPreferred() {
            return preferred;
        }

        @Override
        public DeviceRef getDeviceRef() {
            return null;
        }

        @Override
        public LocalFileLocation getLocation() {
            return new LocalFileLocation(file);
        }

        @Override
        public List getCategories() {
            return Collections.emptyList();
        }
    }
}
