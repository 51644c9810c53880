/*
 * Joins MarkerElement and Context2 into one type without adding members.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public interface PortMarker extends MarkerElement, Context2 {}
