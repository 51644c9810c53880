package unnamed;

/**
 * Marker type that ModulationNode extends; it declares no members.
 */
public interface MappingNodeBase {
}
