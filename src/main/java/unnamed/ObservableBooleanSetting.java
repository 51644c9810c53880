/*
 * A boolean setting that notifies listeners when its value changes. The listeners live in one
 * static map keyed by the setting instance; an entry is added on the first addListener and removed
 * when the last listener goes or the setting is disposed. setValue passes through
 * setValueInternal, which updates the field, runs the onValueChanged hook and then fires the
 * event. The many accessor overrides each return either asTarget() or the shared SettingTargetType
 * instance, so none of them holds state of its own.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

public abstract class ObservableBooleanSetting extends ModuleBase2 implements ObservableSetting {
    /**
     * Starts false; initDefaults leaves it unchanged.
     */
    protected boolean value = false;

    protected ObservableBooleanSetting() {
    }

    protected final void initDefaults() {
    }

    @Override
    public void dispose() {
        assert Assertions2.check(!this.isDisposed());
        // Drops this instance's entry so the static map no longer refers to it after disposal.
        if (handlers != null) {
            handlers.remove(this);
        }

        super.dispose();
    }

    public SettingTarget asTarget() {
        return (SettingTarget) SettingTargetType.INSTANCE.create((com.drarovan.ramona.core.Context2) (SettingTarget) this);
    }

    public SettingTargetType getTypeInfo() {
        return SettingTargetType.INSTANCE;
    }

    public com.drarovan.ramona.core.ValueEvent createValueEvent() {
        assert Assertions2.check(this.isReady());

        return new com.drarovan.ramona.core.ValueEvent(this, this.getTypeInfo().getInstance());
    }

    public boolean getValue() {
        assert Assertions2.check(this.isReady());

        return this.value;
    }

    public void setValue(boolean newValue) {
        assert this.isReady();

        this.setValueInternal(newValue);
    }

    protected void setValueInternal(boolean newValue) {
        assert this.isReady();

        // An equal value does nothing: no hook and no event. For example, from false,
        // setValue(false) is ignored, while setValue(true) stores true, calls
        // onValueChanged(false) and fires with new value true and old value false.
        if (newValue != this.value) {
            boolean oldValue = this.value;
            this.value = newValue;
            // The hook runs after the field is updated and before the listeners are told.
            this.onValueChanged(oldValue);
            if (handlers != null) {
                ChangeSupport handler = (ChangeSupport) handlers.get(this);
                if (handler != null) {
                    handler.fireValueChanged(this.createValueEvent(), newValue, oldValue);
                }
            }

        }
    }

    protected void onValueChanged(boolean oldValue) {
        assert Assertions2.check(this.isReady());

    }

    public void addListener(EventListener listener) {
        assert Assertions2.check(listener != null);

        assert Assertions2.check(this.isReady());

        assert Assertions2.check(!this.isDisposed());

        // The shared map is created on first use.
        if (handlers == null) {
            handlers = new HashMap();
        }

        ChangeSupport changeSupport = (ChangeSupport) handlers.get(this);
        if (changeSupport == null) {
            changeSupport = new ChangeSupport();
            handlers.put(this, changeSupport);
        }

        changeSupport.addListener(listener);
    }

    public void removeListener(EventListener listener) {
        assert Assertions2.check(this.isReady());

        assert Assertions2.check(handlers != null);

        if (handlers != null) {
            ChangeSupport changeSupport = (ChangeSupport) handlers.get(this);
            if (changeSupport != null) {
                changeSupport.removeListener(listener);
                // Removing the empty entry keeps the map to settings that still have listeners.
                if (changeSupport.getListenerCount() == 0) {
                    handlers.remove(this);
                }
            }

        }
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }

    @Override
    public com.drarovan.ramona.core.Group getGroup() {
        return this.asTarget();
    }

    @Override
    public ModuleBase2 getParent() {
        return this.asTarget();
    }

    @Override
    public Info getInfo() {
        return this.getTypeInfo();
    }

    @Override
    public TextContext getTextContext() {
        return this.getTypeInfo();
    }

    @Override
    public Clip2 getClip() {
        return this.getTypeInfo();
    }

    @Override
    public com.drarovan.ramona.core.Context2 getContext() {
        return this.asTarget();
    }

    /**
     * Returns the setting's target wrapper, not a copy of the setting.
     */
    @Override
    public Object clone() {
        return this.asTarget();
    }

    @Override
    public CellWidget getCell() {
        return this.getTypeInfo();
    }

    @Override
    public AbstractTimelineBase getComponent() {
        return this.asTarget();
    }

    @Override
    public PeerBounds getPeerBounds() {
        return this.getTypeInfo();
    }

    @Override
    public EditorBounds getEditorBounds() {
        return this.asTarget();
    }

    @Override
    public PeerInput getPeerInput() {
        return this.getTypeInfo();
    }

    @Override
    public Component getComponentNode() {
        return this.asTarget();
    }

    @Override
    public PeerTiming getPeerTiming() {
        return this.getTypeInfo();
    }

    @Override
    public EditorDelegate getEditorDelegate() {
        return this.asTarget();
    }

    /**
     * One map for every instance, with no synchronization around it.
     */
    private static HashMap handlers;
}
