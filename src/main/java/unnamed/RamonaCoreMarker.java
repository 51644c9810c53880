/*
 * Marker interface over Context2 that declares no members of its own.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public interface RamonaCoreMarker extends Context2 {
  /* interface marker */
}
