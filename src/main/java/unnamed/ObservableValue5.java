/*
 * Keeps a BaseHandle value and reports real changes. changeValue compares the new value with
 * equals and records the change under the context key. It then stores the value, calls
 * onValueChanged, and fires to any listeners. All instances share one static map of per-instance
 * ChangeSupport objects. The map is created on the first addListener, and an instance's entry is
 * dropped when its last listener goes or on dispose. The remaining accessors forward to
 * getContext, which throws unless overridden, or call createInstance anew.
 */
package unnamed;

import java.util.HashMap;

/**
 * Holds a reference value and notifies registered listeners when it changes.
 */
public abstract class ObservableValue5 extends ValueParent implements ValueSource, ValueFacets {
    /**
     * Maps each instance that has listeners to its ChangeSupport. It stays null until any instance
     * adds a listener, and instances without listeners have no entry.
     */
    private static HashMap listeners;
    protected BaseHandle value;

    protected ObservableValue5() {
    }

    protected final void markDirty() {
    }

    /**
     * Disposes the value.
     */
    @Override
    public void dispose() {
        assert FloatCore.isCodeGenEnabled(!isDisposed());
        // Drops this instance's listeners before the parent dispose runs, so the shared map keeps
        // no entry for a disposed value.
        if (listeners != null)
            listeners.remove(this);
        super.dispose();
    }

    public abstract AbstractRecordBase createInstance();

    public ValueContextType getContext() {
        // changeValue reads getContext().getKey() on every real change, so a subclass must
        // override this before any value differs. getDocument, getTarget, getSource and getSession
        // also return it.
        throw new IllegalStateException();
    }

    /**
     * Gets the value.
     */
    public BaseHandle getValue() {
        assert FloatCore.isCodeGenEnabled(isValid());
        return value;
    }

    /**
     * Sets the value.
     */
    public final void setValue(ParameterOwner value) {
        assert FloatCore.isCodeGenEnabled(isValid());
        // Final, but it routes through the overridable applyValue, so subclasses can intercept
        // every set.
        applyValue(value);
    }

    /**
     * Sets the observed value.
     */
    protected void applyValue(ParameterOwner value) {
        assert FloatCore.isCodeGenEnabled(isValid());
        assert FloatCore.isCodeGenEnabled(value == null || value instanceof BaseHandle);
        assert FloatCore.isCodeGenEnabled(isValid());
        // The cast lets null through. Any other non-BaseHandle fails here with ClassCastException
        // when assertions are off.
        changeValue((BaseHandle) value);
    }

    /**
     * Sets the observed value.
     */
    protected void changeValue(BaseHandle newValue) {
        assert FloatCore.isCodeGenEnabled(newValue == null || newValue instanceof BaseHandle);
        assert FloatCore.isCodeGenEnabled(isValid());
        // Cases: null to X changes, and X to null changes because equals(null) is false. null to
        // null does not change, nor does X to a value equal to X.
        if ((this.value == null && newValue != null) ||
                (this.value != null && !this.value.equals(newValue))) {
            // The change is recorded with the new value before the field moves, while this.value
            // still holds the old one.
            recordChange(getContext().getKey(), this, newValue, false);
            BaseHandle oldValue = this.value;
            this.value = newValue;
            // Subclasses see the new value already stored, and they run before any listener is
            // notified.
            onValueChanged(oldValue);

            if (listeners != null) {
                ChangeSupport changeSupport = (ChangeSupport) listeners.get(this);
                if (changeSupport != null)
                    changeSupport.fireValueChanged(new com.drarovan.ramona.core.Reference(this, getContext().getKey()), newValue, oldValue);
            }
        }
    }

    /**
     * Invoked when the value is changed.
     *
     * @param oldValue the old value.
     */
    protected void onValueChanged(BaseHandle oldValue) {
        assert FloatCore.isCodeGenEnabled(isValid());
    }

    /**
     * Adds a listener that is notified each time the value changes.
     *
     * @param eventListener the listener.
     */
    public void addListener(EventListener eventListener) {
        assert FloatCore.isCodeGenEnabled(eventListener != null);
        assert FloatCore.isCodeGenEnabled(isValid());
        assert FloatCore.isCodeGenEnabled(!isDisposed());
        if (listeners == null)
            listeners = new HashMap();
        // Creates at most one ChangeSupport per instance and reuses it for later listeners.
        ChangeSupport changeSupport = (ChangeSupport) listeners.get(this);
        if (changeSupport == null) {
            changeSupport = new ChangeSupport();
            listeners.put(this, changeSupport);
        }
        changeSupport.addListener(eventListener);
    }

    /**
     * Removes a listener previously added via {@link #addListener(EventListener)}.
     *
     * @param eventListener the listener.
     */
    public void removeListener(EventListener eventListener) {
        assert FloatCore.isCodeGenEnabled(eventListener != null);
        assert FloatCore.isCodeGenEnabled(isValid());
        assert FloatCore.isCodeGenEnabled(listeners != null);
        if (listeners != null) {
            ChangeSupport changeSupport = (ChangeSupport) listeners.get(this);
            if (changeSupport != null) {
                changeSupport.removeListener(eventListener);
                // Removing the empty entry keeps the map limited to instances with listeners. A
                // later addListener then starts a new ChangeSupport.
                if (changeSupport.getListenerCount() == 0)
                    listeners.remove(this);
            }
        }
    }

    @Override
    public DocumentAccess getDocument() {
        return getContext();
    }

    @Override
    public ValueBase getParent() {
        // getParent, getModel, getOwnerNode, getFrame and clone each call createInstance again,
        // with no caching.
        return createInstance();
    }

    @Override
    public Device2 getTarget() {
        return getContext();
    }

    @Override
    public com.drarovan.ramona.core.Context2 getModel() {
        return createInstance();
    }

    @Override
    public ItemType getSource() {
        return getContext();
    }

    @Override
    public Target getOwnerNode() {
        return createInstance();
    }

    @Override
    public com.drarovan.ramona.core.Group getFrame() {
        return createInstance();
    }

    @Override
    public Clip2 getSession() {
        return getContext();
    }

    @Override
    public Object clone() {
        return createInstance();
    }

    @Override
    public BaseHandle getAssignedValue() {
        // Goes through getValue, so its validity assertion applies here too.
        return getValue();
    }
}
