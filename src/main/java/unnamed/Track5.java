package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The track a preview plays into.
 */
public abstract class Track5 extends Group {
    protected Track5() {
    }
}
