/*
 * Marker subtype of LocationTree that declares no members of its own.
 */
package unnamed;

public interface RulerHost extends LocationTree {
}
