/*
 * Marker interface: a HolderNode subtype that declares no members of its own.
 */
package unnamed;

public interface ContentHolder extends HolderNode {
}
