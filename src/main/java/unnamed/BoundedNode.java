/*
 * Subtype of NumberSource that adds no members of its own.
 */
package unnamed;

public interface BoundedNode extends NumberSource {
}
