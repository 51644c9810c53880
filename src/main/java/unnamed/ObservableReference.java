package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

/**
 * Base of a single-valued reference with optional value change listeners.
 */
public abstract class ObservableReference extends AbstractTimelineBase implements ReferenceModel {

    /** Listener support per instance, shared by all instances. */
    private static HashMap listenersByOwner;

    /** The referenced value. */
    protected MainWindow value;

    protected ObservableReference() {
    }

    /**
     * Sets the value without any notification.
     *
     * @param newValue the new value, not <code>null</code>
     */
    protected final void setValue(MainWindow newValue) {
        assert Assertions2.isCodeGenEnabled(newValue != null);
        value = newValue;
    }

    @Override
    public void dispose() {
        assert Assertions2.isCodeGenEnabled(!isDisposed());
        // Drops this instance's listeners so the static map does not hold a disposed reference.
        if (listenersByOwner != null) {
            listenersByOwner.remove(this);
        }
        super.dispose();
    }

    public ReferenceNode asProperty() {
        return (ReferenceNode) ReferenceDescriptor.INSTANCE.cast((com.drarovan.ramona.core.Atom) (ReferenceNode) this);
    }

    public ReferenceDescriptor getDescriptor() {
        return ReferenceDescriptor.INSTANCE;
    }

    /**
     * Returns the value.
     *
     * @return the value, maybe <code>null</code>
     */
    public MainWindow getValue() {
        assert Assertions2.isCodeGenEnabled(isAttached());
        return value;
    }

    /**
     * Sets a new value.
     *
     * @param newValue the new value, not <code>null</code>
     */
    public void assign(ReferenceValue newValue) {
        assert Assertions2.isCodeGenEnabled(isAttached());
        assert Assertions2.isCodeGenEnabled(newValue instanceof MainWindow);
        assert Assertions2.isCodeGenEnabled(this.isAttached());
        // Goes through setValueInternal, so listeners fire only when the value actually changes.
        setValueInternal((MainWindow)newValue);
    }

    /**
     * Sets the new value and notifies the listeners if it differs from the old one.
     *
     * @param newValue the new value, not <code>null</code>
     */
    protected void setValueInternal(MainWindow newValue) {
        assert (newValue != null);
        assert (newValue instanceof MainWindow);
        assert (isAttached());
        // With strong storage the reference owns its value: the new one is adopted and the old one
        // released.
        boolean isStrongStorageModel = getDescriptor().getRelation().getStorageMode() == StorageMode.STRONG;
        // Uses equals, so an equal but distinct value is not stored and fires nothing.
        if (!newValue.equals(this.value)) {
            MainWindow oldValue = value;
            this.value = newValue;
            if (newValue != null && isStrongStorageModel) {
                newValue.setOwner(getDescriptor().getRelation(), this);
                attachChild(newValue);
            }
            // Subclass hook runs before listeners, and both run before the old value loses its
            // owner.
            onValueChanged(oldValue);
            if (listenersByOwner != null) {
                ChangeSupport listeners = (ChangeSupport)listenersByOwner.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.Reference(this, this.getDescriptor().getRelation()), newValue, oldValue);
                }
            }
            // Old value is released last, so listeners can still see it attached.
            if (oldValue != null && isStrongStorageModel) {
                oldValue.setOwner((AtomObserver)null, (com.drarovan.ramona.core.Group)null);
            }
        }
    }

    /**
     * Called after the value has been changed. By default, this does nothing.
     *
     * @param oldValue the old value, may be <code>null</code>
     */
    protected void onValueChanged(MainWindow oldValue) {
        assert Assertions2.isCodeGenEnabled(isAttached());
    }

    /**
     * Add a Listener to be notified when value of this property changes.
     *
     * @param listener the listener, not <code>null</code>
     */
    public void addValueListener(ValueListener listener) {
        assert Assertions2.isCodeGenEnabled(listener != null);
        assert Assertions2.isCodeGenEnabled(isAttached());
        assert Assertions2.isCodeGenEnabled(!isDisposed());
        // Map is created lazily on the first listener of any instance.
        if (listenersByOwner == null) {
            listenersByOwner = new HashMap();
        }
        ChangeSupport listeners = (ChangeSupport)listenersByOwner.get(this);
        if (listeners == null) {
            listeners = new ChangeSupport();
            listenersByOwner.put(this, listeners);
        }
        listeners.addListener(listener);

    }

    /**
     * Removes a Listener so it is no longer notified when the value of this property changes.
     *
     * @param listener the listener, not <code>null</code>
     */
    public void removeValueListener(ValueListener listener) {
        assert Assertions2.isCodeGenEnabled(listener != null);
        assert Assertions2.isCodeGenEnabled(isAttached());
        assert Assertions2.isCodeGenEnabled(listenersByOwner != null);
        if (listenersByOwner != null) {
            ChangeSupport listeners = (ChangeSupport)listenersByOwner.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Empty listener sets are removed so the map only holds instances with listeners.
                if (listeners.getListenerCount() == 0) {
                    listenersByOwner.remove(this);
                }
            }
        }
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    @Override
    public CellWidget getOwner() {
        return getDescriptor();
    }

    @Override
    public AbstractTimelineBase asTrackNode() {
        return asProperty();
    }

    @Override
    public ObjectDescriptor getLayout() {
        return getDescriptor();
    }

    @Override
    public com.drarovan.ramona.core.Atom asCollection() {
        return asProperty();
    }

    @Override
    public PeerBounds getFirstChild() {
        return getDescriptor();
    }

    @Override
    public EditorBounds asMixer() {
        return asProperty();
    }

    @Override
    public PeerInput getInfo() {
        return getDescriptor();
    }

    @Override
    public EditorComponent asChannel() {
        return asProperty();
    }

    @Override
    public PeerTiming getSettings() {
        return getDescriptor();
    }

    @Override
    public EditorDelegate asStripNode() {
        return asProperty();
    }

    @Override
    public com.drarovan.ramona.core.Group asDevice() {
        return asProperty();
    }

    @Override
    public Clip2 getMeta() {
        return getDescriptor();
    }

    @Override
    public Object clone() {
        ObservableReference context = this;
        return context.asProperty();
    }

    /** Adopts the value as a child of this reference: it sits below the reference in the tree. */
    protected void attachChild(final MainWindow child) {
        child.setParent(this);
    }
}
