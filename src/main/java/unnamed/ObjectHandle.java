/*
 * A marker subtype of Context2 that declares no members of its own.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public interface ObjectHandle extends Context2 {
}
