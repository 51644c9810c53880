package unnamed;

/**
 * Marker interface that adds nothing to ModuleBase.
 */
public interface ModuleMarker
extends ModuleBase {
}
