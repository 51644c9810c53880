/*
 * Subtype of NumberSource with no members, usable as a tag.
 */
package unnamed;

public interface NumericNode extends NumberSource {
}
