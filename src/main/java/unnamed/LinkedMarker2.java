/*
 * Adds no members; it is another subtype of LinkedElement.
 */
package unnamed;

public interface LinkedMarker2 extends LinkedElement {}
