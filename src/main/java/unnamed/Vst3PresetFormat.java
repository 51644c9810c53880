/*
 * A singleton native spec for VST3 presets. Loading reads an ActivationHeader from a cache file,
 * looks up VST3 plugin metadata by the header signature and wraps the first match in a Vst3Device.
 * Writing emits the base data and then the ID, a category byte, the name, the vendor and the
 * version. Index records are built as PackedNoteRecord. The bridge overrides at the end route
 * NativeSpecBase's preset hooks to these methods.
 */
package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

public class Vst3PresetFormat extends NativeSpecBase {
    /**
     * Created eagerly; the private constructor makes this the only instance.
     */
    private static final Vst3PresetFormat INSTANCE = new Vst3PresetFormat();

    public static Vst3PresetFormat getInstance() {
        return INSTANCE;
    }

    private Vst3PresetFormat() {
        // The format id is packed from four characters.
        super("vst3-preset", PlatformUtils.packFourChars('v', 's', '3', 'p'), 7);
    }

    @Override
    protected void addDefaultTypes(Collection types) {
        types.add(PresetTypes.getDefault());
    }

    @Override
    protected void addExtraTypes(Collection types) {
        super.addExtraTypes(types);
        types.add(DeviceIdColumn.get());
        types.add(DeviceTypeColumn.get());
        types.add(VendorColumn.get());
    }

    @Override
    public boolean isBrowsable() {
        return true;
    }

    @Override
    public boolean accepts(Object spec) {
        return spec instanceof Vst3Device;
    }

    /**
     * The header signature serves as the device id. No match throws DeviceLookupException naming
     * the id; with several matches, only the first is used.
     */
    public final Vst3Device findDevice(CacheFile file) throws IOException, DeviceLookupException {
        final ActivationHeader header = ActivationHeader.read(file);
        final String deviceId = header.getSignature();
        final PluginLibrary registry = PluginMetadataRegistry.getVst3Metadata();
        final List discs = registry.findByName(deviceId);
        if (discs.isEmpty()) {
            throw new DeviceLookupException("No VST3 Device found with id " + deviceId);
        }
        return new Vst3Device(header, (com.drarovan.flt.library.metadata.master.PluginDescriptor) discs.get(0));
    }


    @Override
    protected void writePresetData(Object obj, PresetWriter w) throws IOException {
        // Base data is written first, then ID, category, name, vendor and version, in that fixed
        // order.
        super.writePresetData(obj, w);
        final Vst3Device device = (Vst3Device) obj;
        final ActivationHeader header = device.header;
        w.write(PresetField.ID.encode(header.getSignature()));
        final com.drarovan.flt.library.metadata.master.PluginDescriptor disc = device.metadata;
        final ConversionType kind = disc.getKind();
        assert Invariants.check(kind != null);
        // If the plugin reports no kind and assertions are off, AUDIO_TO_AUDIO is used, so a
        // category byte is always written.
        final ConversionType deviceKind = kind != null ? kind : ConversionType.AUDIO_TO_AUDIO;
        final DeviceKind category = DeviceIcons.toDeviceKind(deviceKind);
        // The category code is cast to byte, keeping only its low 8 bits.
        w.writeByte((byte) category.getCode());
        final String name = disc.getName();
        w.write(PresetField.NAME.encode(name));
        final String vendor = disc.getVendor();
        w.write(PresetField.VENDOR.encode(vendor));
        final String version = disc.getVersion();
        w.write(PresetField.VERSION.encode(version));
    }

    public PackedNoteRecord createDevice(SearchIndexManager ctx, NativeMemoryBlock block) {
        // The context must be a LibraryLocationIndex; any other manager throws ClassCastException.
        // Each call builds a new record.
        return new PackedNoteRecord((LibraryLocationIndex) ctx, block);
    }

    @Override
    public IndexRecord createBlock(SearchIndexManager ctx, NativeMemoryBlock data) {
        return createDevice(ctx, data);
    }

    @Override
    public Object loadPreset(CacheFile file) throws IOException, DeviceLookupException {
        return findDevice(file);
    }

    @Override
    public RecordSpec createSpec(SearchIndexManager ctx, NativeMemoryBlock data) {
        // createBlock, createSpec and createHandle all reach createDevice, so each returns a fresh
        // PackedNoteRecord.
        return createDevice(ctx, data);
    }

    // Bridges from NativeSpecBase's preset hooks to this format's own methods (D68).

    @Override
    public boolean isPresetObject(Object obj) {
        // A preset object is any Vst3Device, as decided by accepts().
        return accepts(obj);
    }

    @Override
    protected void writePreset(Object obj, PresetWriter out) throws IOException {
        writePresetData(obj, out);
    }

    @Override
    public Object readPreset(CacheFile file) throws IOException, UnsupportedPresetException {
        // Lookup failures are wrapped in IOException, so callers of this hook see only
        // IOException.
        try {
            return loadPreset(file);
        } catch (DeviceLookupException e) {
            throw new IOException(e);
        }
    }

    @Override
    public Object createHandle(SearchIndexManager manager, NativeMemoryBlock block) {
        return createSpec(manager, block);
    }
}
