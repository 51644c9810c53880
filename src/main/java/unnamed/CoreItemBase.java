package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Base of the items of the core model; an item checks its invariants before it is used.
 */
public abstract class CoreItemBase extends Group {

    protected CoreItemBase() {
    }

    /** Checks that the item may still be used. */
    public void checkInvariants() throws InvariantFailedException {
        if (isDisposed())
            throw new InvariantFailedException(getClass().getSimpleName() + " used after dispose");
    }
}
