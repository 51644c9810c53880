/*
 * Declares NoteInputListener, which adds no members to the InputBase interface.
 */
package unnamed;

public interface NoteInputListener extends InputBase {
}
