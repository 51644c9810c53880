package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Keeps the groups a chain selection shows: in the active container every group, elsewhere only
 * the groups its state has available.
 */
class ChainFilter implements LaneFilter {

    final ChainSelectionBase owner;
    final ChainState state;
    final boolean activeContainer;

    ChainFilter(final ChainSelectionBase owner, final ChainState state, final boolean activeContainer) {
        this.owner = owner;
        this.state = state;
        this.activeContainer = activeContainer;
    }

    @Override
    public boolean accepts(final Object item) {
        if (!(item instanceof Group)) {
            return false;
        }
        return activeContainer || state == null || state.isAvailable((Group) item);
    }
}
