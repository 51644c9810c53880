package unnamed;

/**
 * Follows a modulation mapping: hears when its source or its target changes.
 */
public interface ModulationTrackable {
  void onSourceChanged(ModulationMapping mapping);

  void onTargetChanged(ModulationMapping mapping);
}
