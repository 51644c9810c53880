package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * An element of a container that the user edits, such as an element of a patch.
 */
public abstract class EditableContainerElement extends Group implements Context2 {

    protected EditableContainerElement() {
    }

    /** Checks the element's invariants; this level adds none of its own. */
    public void checkInvariants() throws InvariantFailedException {
    }
}
