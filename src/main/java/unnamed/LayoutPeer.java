/*
 * Declares no members, so it is only a marker type for implementers.
 */
package unnamed;

public interface LayoutPeer {
}
