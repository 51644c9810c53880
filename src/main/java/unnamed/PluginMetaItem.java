package unnamed;

import com.drarovan.flt.library.metadata.master.MetaItem;
import com.drarovan.flt.library.metadata.master.PluginDescriptor;
import com.drarovan.flt.library.metadata.master.PluginMetadata;

/**
 * One plug-in of a plug-in file as an entry of a plug-in index's metadata list: the plug-in's
 * metadata, with the mode (bitness) of the index that lists it.
 */
public class PluginMetaItem implements MetaItem {

    private final PluginMetadata metadata;
    private final boolean mode;

    public PluginMetaItem(final PluginMetadata metadata, final boolean mode) {
        this.metadata = metadata;
        this.mode = mode;
    }

    /** The plug-in's metadata, as the plug-in scanners write it. */
    public PluginMetadata getMetadata() {
        return metadata;
    }

    @Override
    public String getName() {
        return metadata.getName();
    }

    @Override
    public boolean getMode() {
        return mode;
    }

    /**
     * What the plug-in turns its input into, as its extended metadata tells; without it, the kind
     * its device type stands for.
     */
    @Override
    public ConversionType getKind() {
        final ConversionType kind = metadata instanceof PluginDescriptor ? ((PluginDescriptor) metadata).getKind() : null;
        return kind != null ? kind : getFlags();
    }

    /**
     * The kind of the plug-in's device type (DeviceIcons.toDeviceKind(DeviceType) maps it the same
     * way); audio to audio when the type is none of the kinds, as Vst3PresetFormat falls back.
     */
    @Override
    public ConversionType getFlags() {
        final DeviceType type = metadata.getDeviceType();
        return type instanceof DeviceType.Kind ? ConversionType.valueOf(((DeviceType.Kind) type).name())
                : ConversionType.AUDIO_TO_AUDIO;
    }

    /** The plug-in's vendor; null when the metadata names none. */
    @Override
    public String getPrimaryText() {
        return metadata instanceof PluginDescriptor ? ((PluginDescriptor) metadata).getVendor() : null;
    }

    /** The plug-in's version; null when unknown. */
    @Override
    public String getSecondaryText() {
        return metadata instanceof PluginDescriptor ? ((PluginDescriptor) metadata).getVersion() : null;
    }

    /**
     * The entries of a plug-in file's metadata: one per plug-in the file describes, or the
     * metadata itself when it lists none.
     */
    public static java.util.List<MetaItem> itemsOf(final PluginMetadata metadata, final boolean mode) {
        final java.util.List<MetaItem> items = new java.util.ArrayList<>();
        if (metadata instanceof com.drarovan.flt.library.metadata.master.PluginFileMetadata) {
            for (final PluginDescriptor plugin : ((com.drarovan.flt.library.metadata.master.PluginFileMetadata) metadata).getDescriptors()) {
                items.add(new PluginMetaItem(plugin, mode));
            }
        }
        if (items.isEmpty() && metadata != null) {
            items.add(new PluginMetaItem(metadata, mode));
        }
        return items;
    }
}
