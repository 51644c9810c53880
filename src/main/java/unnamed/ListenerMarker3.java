/*
 * Marker subtype of ListenerBase that declares no members of its own.
 */
package unnamed;

public interface ListenerMarker3 extends ListenerBase {
}
