/*
 * Marker interface adding no members to ExtensionMarkerBase.
 */
package unnamed;

public interface ExtensionMarker3 extends ExtensionMarkerBase
{
}
