package unnamed;

/**
 * Marker type that adds no members to ModulatorBinding.
 */
public interface Marker2 extends ModulatorBinding {
}
