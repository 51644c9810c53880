/*
 * An EditorContext under another name, adding no members of its own.
 */
package unnamed;

public interface EditorHost extends EditorContext {

}
