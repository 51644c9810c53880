package unnamed;

import com.drarovan.ramona.core.PresetBank;

/**
 * A preset source that offers both its preset list and its preset bank.
 */
public interface PresetSource extends PresetSourceBase {
   PresetCollection getPresetList();

   PresetBank getPresetBank();

   /** The preset the source holds, as the data a device swap loads. */
   DevicePreset getPresetData();
}
