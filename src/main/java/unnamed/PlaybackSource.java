/*
 * Marker subtype of StateSource that declares no members of its own.
 */
package unnamed;

public interface PlaybackSource extends StateSource {
}
