package unnamed;

import com.drarovan.ramona.core.ObjectSource;

import java.util.List;

/**
 * The owner of a list of owned items: it is the source of their objects, and it updates them and
 * shows them on its display host.
 */
public abstract class ItemOwner extends ObjectSource implements ModelContext {
    protected ItemOwner() {
    }

    public abstract boolean isActive();

    /** Brings the items up to date for the given time. */
    public abstract void updateItems(List items, double time);

    public abstract boolean isValid();

    public abstract boolean isAttachable();

    public abstract DisplayHost getDisplayHost();

    public abstract int getDepth();

    public abstract Object getStyle();
}
