package unnamed;

import com.drarovan.ramona.core.SlotContext;

/**
 * Makes the slots for one index of their owners.
 */
public abstract class SlotFactoryBase {

    private final int index;

    protected SlotFactoryBase(final int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public abstract SlotBase newSlot(SlotOwner owner, boolean flag, SlotContext context);
}
