package unnamed;

import com.drarovan.flt.device.DeviceDefinition;

/**
 * Handles the result of loading a device definition into a project: a device that was added, or
 * (when loading a preset) a preset that was read.
 */
public abstract class LoadHandler {

    protected final Project project;
    protected final DeviceDefinition definition;
    protected final boolean loading;

    protected LoadHandler(Project project, DeviceDefinition definition, boolean loading) {
        this.project = project;
        this.definition = definition;
        this.loading = loading;
    }

    /** Passes the result to the preset or device handler. */
    public void handle(LoadResult result) {
        if (loading && result.getObject() instanceof PresetSource) {
            onPresetLoaded(result);
        } else {
            onDeviceAdded(result);
        }
    }

    protected abstract DeviceDefinition currentDevice();

    protected abstract void onDeviceAdded(LoadResult set);

    protected abstract void onPresetLoaded(LoadResult set);
}
