/*
 * Declares an empty interface; implementing it adds no methods to implement.
 */
package unnamed;

public interface EditorPart {
}
