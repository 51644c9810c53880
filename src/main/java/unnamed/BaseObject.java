package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The base of the document's model objects below Group: handles, components, parameters and the
 * nodes the in-app tests reach.
 */
public abstract class BaseObject extends com.drarovan.ramona.core.ContextNode {

    protected BaseObject() {
    }

    /** Announces that the flag under key of owner is about to take value. */
    protected void validateChange(final Object key, final Group owner, final boolean value) {
        notifyFlagChanging(key, owner, value);
    }

    /** Announces that the value under key of owner is about to take value. */
    protected void validateChange(final Object key, final Group owner, final double value) {
        notifyChange(key, owner, value);
    }

    /** Announces that the value under key of owner is about to take value. */
    protected void logChange(final Object key, final Group owner, final Object value) {
        notifyChange(key, owner, value);
    }
}
