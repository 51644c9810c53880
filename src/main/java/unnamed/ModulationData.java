package unnamed;

/**
 * The modulators saved in a preset, read back by a device's modulator chain.
 */
public interface ModulationData {
}
