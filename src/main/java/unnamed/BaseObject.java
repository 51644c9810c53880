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

    /** Announces that the name under key of owner is about to become name; called while the old name is still set. */
    protected void prepareNameChange(final Object key, final Group owner, final String name) {
        notifyChange(key, owner, name);
    }

    // The object seen at each level of its type chain (D1); subclasses narrow these. A type
    // facet is the object's type, a view facet the object itself.

    public Object getModelView() {
        return getType();
    }

    public Object getDeviceView() {
        return getType();
    }

    public Object getAudioFileView() {
        return getType();
    }

    public Object getObjectTypeView() {
        return getType();
    }

    public Object getClipHolder() {
        return getType();
    }

    public Object getBaseView() {
        return this;
    }

    public Object getContextView() {
        return this;
    }

    public Object getModelObjectView() {
        return this;
    }

    public Object getValidatorView() {
        return this;
    }

    public Object getGroupView() {
        return this;
    }
}
