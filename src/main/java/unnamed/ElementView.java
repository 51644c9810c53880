/*
 * Declares a memberless marker interface; EditorView implements it and returns itself from
 * asElementView.
 */
package unnamed;

public interface ElementView {
}
