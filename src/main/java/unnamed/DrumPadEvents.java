/*
 * Marker type extending EventSource with no members of its own.
 */
package unnamed;

public interface DrumPadEvents extends EventSource {
}
