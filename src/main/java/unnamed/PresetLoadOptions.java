package unnamed;

import java.util.UUID;

/**
 * How a preset is loaded into a device: the id of the device it came from, the path it is known
 * by (empty for none), and whether it is loaded as modified.
 */
public class PresetLoadOptions {
    private final UUID sourceId;
    private final String path;
    private final boolean modified;

    public PresetLoadOptions(UUID sourceId, String path, boolean modified) {
        this.sourceId = sourceId;
        this.path = path;
        this.modified = modified;
    }

    public UUID getSourceId() {
        return sourceId;
    }

    public String getPath() {
        return path;
    }

    public boolean isModified() {
        return modified;
    }
}
