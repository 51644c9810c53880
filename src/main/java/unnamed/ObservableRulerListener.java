/*
 * Marker subtype of ObservableListener that declares no members of its own.
 */
package unnamed;

public interface ObservableRulerListener extends ObservableListener {
}
