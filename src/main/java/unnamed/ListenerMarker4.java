/*
 * Adds no members to NamedSource2; it exists only as a distinct type to implement.
 */
package unnamed;

public interface ListenerMarker4
        extends NamedSource2 {
}
