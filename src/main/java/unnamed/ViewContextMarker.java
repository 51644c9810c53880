/*
 * Marker interface that extends ContextMarker and declares no members of its own.
 */
package unnamed;

public interface ViewContextMarker extends ContextMarker {
}
