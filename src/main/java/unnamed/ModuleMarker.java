package unnamed;

/**
 * Marker interface that adds nothing to ModuleBase.
 */
public interface ModuleMarker
extends com.drarovan.ramona.core.ModelObject {
}
