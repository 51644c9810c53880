/*
 * Marker subtype of ValueListenerBase that declares no members of its own.
 */
package unnamed;

public interface ValueListener3
		extends ValueListenerBase {
}
