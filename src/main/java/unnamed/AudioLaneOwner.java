package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The track whose audio lanes are on the clipboard.
 */
public interface AudioLaneOwner extends Context2 {
}
