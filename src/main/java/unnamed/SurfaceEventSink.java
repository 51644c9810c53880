/*
 * Marker interface extending EventSink, adding no members of its own.
 */
package unnamed;

public interface SurfaceEventSink extends EventSink
{

}
