/*
 * Memberless interface; its implementers are also BaseMarker and gain nothing else.
 */
package unnamed;

public interface MarkerExtension extends BaseMarker
{
}
