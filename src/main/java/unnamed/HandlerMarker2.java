/*
 * Marker interface that adds nothing to what HandlerMarker declares.
 */
package unnamed;

public interface HandlerMarker2 extends HandlerMarker {
}
