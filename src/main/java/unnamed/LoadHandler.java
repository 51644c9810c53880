package unnamed;

import com.drarovan.flt.device.DeviceDefinition;
import com.drarovan.flt.document.file.DocumentFile;
import com.drarovan.flt.library.metadata.master.PresetMetadata;
import unnamed.Completion;
import unnamed.LoadResult;
import unnamed.Morph;
import unnamed.MorphRegistry;
import unnamed.PresetData;
import unnamed.PresetSource;
import unnamed.Project;

/**
 * Base of handlers of a device load.
 */
public abstract class LoadHandler {

    protected abstract DeviceDefinition currentDevice();

    protected abstract void onDeviceAdded(LoadResult set);

    protected abstract void onPresetLoaded(LoadResult set);
}
