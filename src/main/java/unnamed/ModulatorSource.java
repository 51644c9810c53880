package unnamed;

/**
 * Marker type adding nothing to ModulatorBase.
 */
public interface ModulatorSource extends ModulatorBase {
}
