package unnamed;

public interface PresetItem extends com.drarovan.ramona.core.ModelObject
{

    /** A preset found in a library location, as the library browser lists it. */
    static LibraryPresetItem create(LibraryLocation location, String relativePath, String displayName, DeviceKind kind,
            DeviceKind targetKind, String presetId, String[] tags, Object metadata) {
        return new LibraryPresetItem(location, relativePath, displayName, kind, targetKind, presetId, tags, metadata);
    }
}
