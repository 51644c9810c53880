/*
 * Marker interface that extends TargetMarker and declares no members of its own.
 */
package unnamed;

public interface ClipboardTargetMarker extends TargetMarker {
}
