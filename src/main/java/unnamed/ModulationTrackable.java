package unnamed;


import com.drarovan.flt.document.core.master.device.ModulationMapping;
/**
 * Follows a modulation mapping: hears when its source or its target changes.
 */
public interface ModulationTrackable {
  void onSourceChanged(ModulationMapping mapping);

  void onTargetChanged(ModulationMapping mapping);
}
