package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.Collection;

/**
 * The outcome of routing rules for a context.
 */
public interface RoutingOutcome {

    void onValueChanged(ChangeEvent event, Group object, Object value);

    void onAtomChanged(Group object, AtomObserver atom, Group old);

    void onAtomRemoved(Group object, AtomObserver atom, Group old);

    /** Takes the routable items (RoutableItem) now collected. */
    void update(Collection items);
}
