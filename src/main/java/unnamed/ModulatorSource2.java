/*
 * Declares ModulatorSource2, an interface that adds no members to the core ModelObject.
 */
package unnamed;

public interface ModulatorSource2 extends com.drarovan.ramona.core.ModelObject {
}
