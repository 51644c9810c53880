/*
 * Marker interface extending Context2 that adds no members.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public abstract interface ConnectableMarker extends Context2
{
}
