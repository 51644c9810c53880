/*
 * Gives model items a display name, a UUID and an index, plus per-item notification when the name
 * changes. A subclass constructs with empty defaults, then calls initialize, which sets all three
 * without notifying anyone. Renames go from setName to applyName, which updates the field, calls
 * the onNameChanged hook, then fires to the ChangeSupport kept for this item in a static map.
 * getContext throws here, so createReference, listener notification and the context getters need a
 * subclass override; the host getters, and clone, return getHost.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.HashMap;
import java.util.UUID;

public abstract class NamedItemBase extends ModelObject implements NamedModelItem {
    // Change support per item, shared by all instances and created on first use
    private static HashMap listeners;
    protected String displayName;
    protected UUID uuid;
    protected int index;

    static final boolean assertionsDisabled = !NamedItemBase.class.desiredAssertionStatus();

    protected NamedItemBase() {
        super();
        displayName = "";
        uuid = null;
        index = 0;
    }

    /**
     * Final and silent: unlike applyName it neither calls onNameChanged nor fires to listeners.
     */
    protected final void initialize(String name, UUID uuid, int index) {
        displayName = name;
        this.uuid = uuid;
        this.index = index;
    }

    @Override
    public void dispose() {
        // Disposing an item that is already disposed fails this check when assertions are on.
        if (!assertionsDisabled && !ModelChecks.verify(!isDisposed())) {
            throw new AssertionError();
        } else {
            if (listeners != null) {
                listeners.remove(this);
            }

            super.dispose();
        }
    }

    public abstract ModelHost getHost();

    public ItemContextType getContext() {
        // Subclasses must override this for createReference and the three context getters below to
        // return rather than throw.
        throw new IllegalStateException();
    }

    public com.drarovan.ramona.core.ObjectReference createReference() {
        if (!assertionsDisabled && !ModelChecks.verify(isAccessible())) {
            throw new AssertionError();
        } else {
            return new com.drarovan.ramona.core.ObjectReference(this, this.getContext().getScope());
        }
    }

    public String getName() {
        if (!assertionsDisabled && !ModelChecks.verify(isAccessible())) {
            throw new AssertionError();
        } else {
            return displayName;
        }
    }

    public void setName(String name) {
        if (!assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        } else {
            applyName(name);
        }
    }

    protected void applyName(String name) {
        if (!assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && name == null) {
            throw new AssertionError();
        } else {
            // Compared with equals, so renaming "A" to "A" changes nothing and fires no event; the
            // field is set before the hook and listeners run, so getName already returns the new
            // name inside them.
            if (!name.equals(displayName)) {
                String oldName = displayName;
                displayName = name;
                this.onNameChanged(oldName);
                if (listeners != null) {
                    ChangeSupport support = (ChangeSupport) listeners.get(this);
                    if (support != null) {
                        // Builds a fresh reference for each event, which calls getContext, so a
                        // subclass without a getContext override throws here once a listener
                        // exists.
                        support.fireValueChanged(this.createReference(), name, oldName);
                    }
                }
            }

        }
    }

    protected void onNameChanged(String oldName) {
        if (!assertionsDisabled && !ModelChecks.verify(this.isAccessible())) {
            throw new AssertionError();
        }
    }

    public void addListener(EventListener listener) {
        if (!assertionsDisabled && !ModelChecks.verify(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !ModelChecks.verify(isAccessible())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !ModelChecks.verify(!isDisposed())) {
            throw new AssertionError();
        } else {
            // The shared map and this item's ChangeSupport are created on the first add; later
            // adds reuse the same support.
            if (listeners == null) {
                listeners = new HashMap();
            }

            ChangeSupport support = (ChangeSupport) listeners.get(this);
            if (support == null) {
                support = new ChangeSupport();
                listeners.put(this, support);
            }

            support.addListener(listener);
        }
    }

    public void removeListener(EventListener listener) {
        if (!assertionsDisabled && !ModelChecks.verify(isAccessible())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !ModelChecks.verify(listeners != null)) {
            throw new AssertionError();
        } else {
            // With assertions off, removing from an item that never had a listener does nothing.
            if (listeners != null) {
                ChangeSupport support = (ChangeSupport) listeners.get(this);
                if (support != null) {
                    support.removeListener(listener);
                    // Dropping the emptied entry keeps the static map from holding on to the item
                    // once nothing listens to it.
                    if (support.getListenerCount() == 0) {
                        listeners.remove(this);
                    }
                }
            }

        }
    }

    public UUID getUuid() {
        return uuid;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public ModelContext getContextBase() {
        return this.getContext();
    }

    @Override
    public ModelObject getHostBase() {
        return this.getHost();
    }

    @Override
    public Device2 getContextDocument() {
        return getContext();
    }

    @Override
    public Context2 getHostView() {
        return getHost();
    }


    @Override
    public Group getHostPanel() {
        return getHost();
    }

    @Override
    public Clip2 getContextRoot() {
        return getContext();
    }

    @Override
    public Object clone() {
        // Returns the host rather than a copy of this item.
        return getHost();
    }
}
