/*
 * Types a model object as a ModulatorSource; it declares no members of its own.
 */
package unnamed;

public interface ModulatorSource extends com.drarovan.ramona.core.ModelObject {
}
