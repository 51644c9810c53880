package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The atom that says whether the groove of the master track is on.
 */
public class GrooveItem extends Group implements AtomState {

    public GrooveItem() {
    }
}
