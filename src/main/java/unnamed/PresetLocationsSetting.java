package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A setting that lists folders presets are found in, by its id. The user may add folders to it
 * unless the subclass forbids that.
 */
public abstract class PresetLocationsSetting {

    private final String id;
    private final List<File> locations = new ArrayList<>();

    protected PresetLocationsSetting(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Whether the user may add folders.
     */
    protected boolean allowsAdditions() {
        return true;
    }

    public List<File> getLocations() {
        return Collections.unmodifiableList(locations);
    }

    /**
     * Adds a folder, when additions are allowed and it is not yet listed; returns whether it was
     * added.
     */
    public boolean addLocation(File folder) {
        if (!allowsAdditions() || locations.contains(folder))
            return false;
        locations.add(folder);
        return true;
    }

    @Override
    public String toString() {
        return id;
    }
}
