/*
 * Subtype of ModuleType that declares no members of its own.
 */
package unnamed;

public interface ExtendedModuleType extends ModuleType {
}
