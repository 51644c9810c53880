/*
 * Declares an interface with no members; implementing it needs no methods.
 */
package unnamed;

public interface EditorBase {
}
