/*
 * Marker interface that adds no members to ValueSource.
 */
package unnamed;

public interface ValueListener2 extends ValueSource {
}
