/*
 * Declares an empty interface; it has no methods to implement.
 */
package unnamed;

public interface InteractiveObjectType {
}
