package unnamed;

import com.drarovan.flt.library.metadata.master.DevicePresetMetadata;
import com.drarovan.flt.library.metadata.master.PresetMetadata;
import com.drarovan.flt.library.metadata.master.TrackPresetMetadata;

/**
 * A preset read from a file: its details, and the track or the device it is for.
 */
public class AppdPreset {

    final PresetMetadata metadata;
    final TrackPresetMetadata track;
    final DevicePresetMetadata device;

    public AppdPreset(PresetMetadata metadata, TrackPresetMetadata track, DevicePresetMetadata device) {
        this.metadata = metadata;
        this.track = track;
        this.device = device;
    }
}
