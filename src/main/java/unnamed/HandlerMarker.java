/*
 * Marker subtype of HandlerBase that declares no members of its own.
 */
package unnamed;

public interface HandlerMarker extends HandlerBase {
}
