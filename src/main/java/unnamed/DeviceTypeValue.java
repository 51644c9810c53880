package unnamed;

import com.drarovan.ramona.core.Mask;

/**
 * The device type a preset file is for, as the value of its device_type property (PresetFileResult
 * stores it in the preset file and reads it back).
 */
public interface DeviceTypeValue extends Mask
{
}
