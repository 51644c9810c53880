/*
 * Memberless marker interface; its implementers are also MarkerType.
 */
package unnamed;

public interface ExtraMarker extends MarkerType
{
}
