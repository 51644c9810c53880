/*
 * Marker type: a Context2 that declares no members of its own.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public interface DrumPadDevice extends Context2 {
}
