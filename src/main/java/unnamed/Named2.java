/*
 * Adds no members to Context2; it only names a narrower type.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public interface Named2 extends Context2 {
}
