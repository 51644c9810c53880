/*
 * Declares no members; PeerInput implements it as a marker.
 */
package unnamed;

public interface PeerColorContext {
}
