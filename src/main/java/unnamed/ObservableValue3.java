/*
 * Holds an AudioBusType value that is changed on the owner thread, recorded for undo and reported
 * to listeners. Listeners live in one static map from each instance to its ChangeSupport; the map
 * is created on the first addListener and an entry is dropped when its last listener goes or the
 * instance is disposed. A change flows through updateValue, commitValue and changeValue: the host
 * is told before the field is replaced, then onValueChanged gets the old value, then listeners get
 * the binding with the new and old values. Binding and host notification call getHost, which
 * throws here unless a subclass overrides it.
 */
package unnamed;

import java.util.HashMap;

public abstract class ObservableValue3 extends ValueParent implements ValueObservable {
    /**
     * Shared by all instances and keyed by the instances themselves, so an entry stays until
     * removeListener empties it or dispose drops it.
     */
    private static HashMap listeners;
    protected AudioBusType value;
    static final boolean assertionsDisabled;

    static {
        // Each check below runs only when assertions are enabled for this class, and fails when
        // FloatCore.isCodeGenEnabled returns false for the checked condition.
        assertionsDisabled = !ObservableValue3.class.desiredAssertionStatus();
    }

    protected ObservableValue3() {
        // Values start as UNSUPPORTED until set.
        this.value = AudioBusType.UNSUPPORTED;
    }

    /**
     * Stores directly, skipping the thread check, undo recording and every notification.
     */
    protected final void setValue(AudioBusType audioBusType) {
        this.value = audioBusType;
    }

    @Override
    public void dispose() {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(!this.isDisposed())) {
            throw new AssertionError();
        }

        if(listeners != null) {
            listeners.remove(this);
        }

        super.dispose();
    }

    public abstract AbstractPlatformHandle createNode();

    public ValueHost getHost() {
        throw new IllegalStateException();
    }

    public com.drarovan.ramona.core.PropertyBinding createBinding() {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(this.isOwnerThread())) {
            throw new AssertionError();
        } else {
            return new com.drarovan.ramona.core.PropertyBinding(this, this.getHost().current());
        }
    }

    public AudioBusType getValue() {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(this.isOwnerThread())) {
            throw new AssertionError();
        } else {
            return this.value;
        }
    }

    public final void updateValue(AudioBusType audioBusType) {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(this.isOwnerThread())) {
            throw new AssertionError();
        } else {
            // With an active undo scope, the binding and new value are recorded before the change
            // and the scope is committed after it. With no scope, the value just changes.
            com.drarovan.ramona.core.UndoScope undoRecorder = com.drarovan.ramona.core.UndoScope.current(this);
            if(undoRecorder != null) {
                undoRecorder.record(this.createBinding(), audioBusType);
            }

            this.commitValue(audioBusType);
            if(undoRecorder != null) {
                undoRecorder.commit();
            }
        }
    }

    protected void commitValue(AudioBusType audioBusType) {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(this.isOwnerThread())) {
            throw new AssertionError();
        } else {
            this.changeValue(audioBusType);
        }
    }

    protected void changeValue(AudioBusType audioBusType) {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(this.isOwnerThread())) {
            throw new AssertionError();
        } else if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(audioBusType != null)) {
            throw new AssertionError();
        } else {
            // Setting an equal value does nothing: no notifyChanging, no onValueChanged and no
            // listener event.
            if(!audioBusType.equals(this.value)) {
                // Runs before the field is replaced, so the host can still read the old value from
                // this object.
                notifyChanging(this.getHost().current(), this, audioBusType);
                AudioBusType oldValue = this.value;
                this.value = audioBusType;
                this.onValueChanged(oldValue);
                if(listeners != null) {
                    ChangeSupport changeSupport = (ChangeSupport)listeners.get(this);
                    if(changeSupport != null) {
                        changeSupport.fireValueChanged(this.createBinding(), audioBusType, oldValue);
                    }
                }
            }

        }
    }

    /**
     * Hook that receives the previous value; the base version only checks the thread.
     */
    protected void onValueChanged(AudioBusType audioBusType) {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(this.isOwnerThread())) {
            throw new AssertionError();
        }
    }

    public void addListener(EventListener listener) {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(listener != null)) {
            throw new AssertionError();
        } else if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(this.isOwnerThread())) {
            throw new AssertionError();
        } else if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(!this.isDisposed())) {
            throw new AssertionError();
        } else {
            // The map and the per-instance ChangeSupport are created on demand, so the first
            // listener for an instance starts a fresh entry.
            if(listeners == null) {
                listeners = new HashMap();
            }

            ChangeSupport changeSupport = (ChangeSupport)listeners.get(this);
            if(changeSupport == null) {
                changeSupport = new ChangeSupport();
                listeners.put(this, changeSupport);
            }

            changeSupport.addListener(listener);
        }
    }

    public void removeListener(EventListener bindableListener) {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(this.isOwnerThread())) {
            throw new AssertionError();
        } else if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(listeners != null)) {
            throw new AssertionError();
        } else {
            if(listeners != null) {
                ChangeSupport changeSupport = (ChangeSupport)listeners.get(this);
                if(changeSupport != null) {
                    changeSupport.removeListener(bindableListener);
                    // Dropping the entry at zero listeners keeps the static map from holding
                    // instances nobody listens to.
                    if(changeSupport.getListenerCount() == 0) {
                        listeners.remove(this);
                    }
                }
            }

        }
    }

    /**
     * The as-views below map onto getHost or createNode. The getHost ones throw in this class
     * unless a subclass overrides getHost.
     */
    @Override
    public ValueHostView asValueHostView() {
        return this.getHost();
    }

    @Override
    public ValueBase asValueBase() {
        return this.createNode();
    }

    @Override
    public Device2 asDevice() {
        return this.getHost();
    }

    @Override
    public com.drarovan.ramona.core.Context2 asContext() {
        return this.createNode();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return this.createNode();
    }

    @Override
    public Clip2 asClip() {
        return this.getHost();
    }

    @Override
    public Object clone() {
        return this.createNode();
    }
}
