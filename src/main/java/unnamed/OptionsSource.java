/*
 * An empty interface: implementers take on the type but no methods.
 */
package unnamed;

public interface OptionsSource {
}
