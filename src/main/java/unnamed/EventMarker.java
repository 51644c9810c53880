/*
 * Declares no members, so implementing it means implementing Context2 and nothing more.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public interface EventMarker extends Context2 {

}
