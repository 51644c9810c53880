/*
 * Marker interface that adds no members to MappingNodeBase.
 */
package unnamed;

public interface ModulationNode extends MappingNodeBase {
}
