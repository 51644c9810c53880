/*
 * Empty interface extending Context2; it adds no members of its own.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public interface QuantizeContextMarker extends Context2 {
}
