package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Registry;

import java.util.Collection;

/**
 * Base of the filters of targets that a project offers: which targets and groups it takes, how it
 * builds slots for them, and the commands it registers.
 */
public abstract class TargetFilter {

    public abstract FilterModel createFilter(Collection items, Project context, String filterId);

    /** Whether the filter takes targets of the whole project rather than of one track. */
    public boolean isProjectWide() {
        return false;
    }

    /** Whether every item is taken; this level takes them all. */
    public boolean acceptsAll(final Collection items) {
        return true;
    }

    /** Registers the filter's commands for user; this level has none. */
    protected void register(final Registry builder, final ActionOwner user) {
    }

    /** How strongly the filter is preferred among others. */
    public abstract double getWeight();

    public abstract boolean acceptsGroup(Delegator delegator, Group group);

    public abstract SlotModel buildSlotModel(Delegator delegator, Project host);

    public abstract SlotView buildSlotView(Delegator delegator, Project host);
}
