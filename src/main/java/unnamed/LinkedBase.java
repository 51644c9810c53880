package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Gig;

/**
 * A node that links to an item of a kind: it can be linked to, and sent as a whole.
 */
public abstract class LinkedBase extends Gig implements Context2, LinkTarget {

    protected LinkedBase() {
    }
}
