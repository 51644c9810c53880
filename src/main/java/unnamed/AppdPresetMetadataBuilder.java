package unnamed;

import com.drarovan.flt.library.metadata.master.AppdPresetMetadata;
import com.drarovan.flt.library.metadata.master.PresetMetadataList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects what the plug-in host answers about a preset file, message by message, into its
 * AppdPresetMetadata.
 */
class AppdPresetMetadataBuilder {

    final PluginHostConnection connection;
    final File file;
    final MetadataFileKey fileKey;
    private final List<String> ids = new ArrayList<>();
    private final List<String> categories = new ArrayList<>();
    PresetDeviceType deviceType;
    String creator;
    PresetMetadataList presets;

    AppdPresetMetadataBuilder(final PluginHostConnection connection, final File file, final MetadataFileKey fileKey) {
        this.connection = connection;
        this.file = file;
        this.fileKey = fileKey;
    }

    void addId(final String id) {
        ids.add(id);
    }

    void addCategory(final String category) {
        categories.add(category);
    }

    /** The metadata of the loaded file with what was collected; a host that sent nothing gives empty lists. */
    AppdPresetMetadata build(final File loadedFile) {
        return new AppdPresetMetadata(loadedFile, ids, deviceType, categories, creator, presets);
    }
}
