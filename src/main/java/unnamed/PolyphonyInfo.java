package unnamed;

import com.drarovan.ramona.core.Reference;

/**
 * What a device that reacts to expressions says about its voices: a detail text, and whether it
 * can be, and by default is, polyphonic.
 */
public interface PolyphonyInfo {
    Reference getDetail();

    DeviceReference isPolyphonic();

    DeviceReference isDefaultPolyphonic();
}
