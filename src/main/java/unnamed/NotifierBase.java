package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of observers of model objects that pass on the changes they see.
 */
public abstract class NotifierBase  {
    public void onValueChanged(ChangeEvent evt, Group obj, Object value) {
    }

    public void onAtomChanged(Group obj, AtomObserver atom, Group old) {
    }

    public void onAtomRemoved(Group obj, AtomObserver atom, Group old) {
    }

    public void onIndexChanged(Group obj, int oldIndex) {
    }

    protected void onIndexInserted(Group obj, int index) {
    }

    protected abstract boolean checkPending(RoutingOutcome wp);
}
