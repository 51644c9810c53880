/*
 * Holds a device parameter's index, target device, enabled flag and active flag, and tells
 * listeners when any of the last three changes. Each setter compares the new value with the stored
 * one, announces it via beforePropertyChange or beforeFlagChange, stores it, calls an overridable
 * on…Changed hook, then fires to the ChangeSupport registered for this instance in a static map
 * shared by all instances. Action methods such as fireRemoved, insertDevices and move wrap an
 * abstract hook in ActionRecorder begin/end calls when a recorder exists for this owner. The
 * remaining item operations check accessibility and delegate straight to abstract do… methods.
 * onRemove drops this instance's listener entries.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceTarget;
import com.drarovan.ramona.core.ActionRecorder;
import com.drarovan.ramona.core.ActionReference;
import com.drarovan.ramona.core.BooleanReference;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;

import java.util.HashMap;
import java.util.List;

/**
 * Base class for a device parameter with an observable target device, enabled and active state.
 */
public abstract class DeviceParameterBase extends Group implements DeviceParameter {
    /**
     * Zero until setIndex is called; returned unchanged by getIndex.
     */
    protected int index = 0;
    /**
     * Null until the first setTargetDevice call; writes go through setTargetDevice so that the
     * hook and listeners run.
     */
    protected DeviceTarget targetDevice;
    /**
     * Starts false; applyEnabled is the path that changes it and notifies listeners.
     */
    protected boolean enabled = false;
    /**
     * Starts false; setActive changes it, and changeActive also records the change.
     */
    protected boolean active = false;

    /** Target device listeners, keyed by owner. */
    private static HashMap valueListenersByOwner;
    /** Enabled state listeners, keyed by owner. */
    private static HashMap listenersByOwnerTwo;
    /** Active state listeners, keyed by owner. */
    private static HashMap listenersByOwnerThree;

    protected DeviceParameterBase() {
    }

    /**
     * Plain assignment: no event is fired and no recorder is involved; final, so subclasses cannot
     * intercept it.
     */
    protected final void setIndex(final int inIndex) {
        index = inIndex;
    }

    /*
     * @see com.drarovan.ramona.core.Group#onRemove()
     */
    @Override
    public void onRemove() {
        // Like every assert here, this is evaluated only when the JVM runs with assertions
        // enabled.
        assert AssertSupport.isCodeGenEnabled(! isDisposed());

        // Removes this instance's entries so the static maps no longer reference it; each map is
        // still null if no listener of that kind was ever added by any instance.
        if (valueListenersByOwner != null) valueListenersByOwner.remove(this);
        if (listenersByOwnerTwo != null) listenersByOwnerTwo.remove(this);
        if (listenersByOwnerThree != null) listenersByOwnerThree.remove(this);

        // The listener entries are dropped before the superclass removal runs.
        super.onRemove();
    }

    public Device asDevice() {
        // asGroup, asContext and clone all delegate here, so each returns what
        // DeviceEventSet.INSTANCE.copy yields for this parameter; a result that is not a Device
        // fails this cast with ClassCastException.
        return (Device) DeviceEventSet.INSTANCE.copy((Context2) (DeviceParameterBase) this);
    }

    public DeviceEventSet getEventSet() {
        // The singleton supplies every property and action descriptor used below, and is also
        // returned by getDeviceType and getClipType.
        return DeviceEventSet.INSTANCE;
    }

    /**
     * Parameter Device.
     * 
     * @return The target device.
     */
    public DeviceTarget getTargetDevice() {
        // May return null when no target has been set.
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        return this.targetDevice;
    }

    /** Reference to the target device property. */
    @Override
    public Reference createEvent() {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        // Builds a new reference on each call, pairing this object with the target-device
        // property; setTargetDevice builds the same pairing when it fires.
        return new Reference(this, getEventSet().targetDeviceProperty());
    }

    /**
     * Parameter Device.
     * 
     * @param value The new parameter value.
     */
    public final void setTarget(final SelectionItem value) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        // Routed through the overridable applyTarget so that a subclass can intercept the public
        // setter.
        applyTarget(value);
    }

    // Subclasses may override
    protected void applyTarget(final SelectionItem value) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());
        // The value must be null or a DeviceTarget; with assertions off, a different SelectionItem
        // fails the cast below with ClassCastException.
        assert AssertSupport.isCodeGenEnabled(value == null || value instanceof DeviceTarget);
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        setTargetDevice((DeviceTarget) value);
    }

    /**
     * Parameter Device.
     * 
     * @param value The new parameter value.
     */
    protected void setTargetDevice(final DeviceTarget value) {
        // A null value is allowed and clears the target.
        assert AssertSupport.isCodeGenEnabled(value == null || value instanceof DeviceTarget);
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        // If it has changed
        if ((this.targetDevice == null && value != null)
                || (this.targetDevice != null && !this.targetDevice.equals(value))) {
            // Announce the change before it is set.
            beforePropertyChange(getEventSet().targetDeviceProperty(), this, value, false);

            // Set the new value
            final DeviceTarget oldValue = this.targetDevice;
            // This line is reached for null→B, for A→B when A.equals(B) is false, and for A→null,
            // provided equals returns false for null; null→null and equal values skip everything,
            // including beforePropertyChange. oldValue is captured first so the hook and the
            // listeners both receive it.
            this.targetDevice = value;

            // The hook runs after the field is assigned and before listeners fire, so an override
            // sees the new value and listeners see any state the hook changed.
            onTargetDeviceChanged(oldValue);

            // Fire change event
            if (valueListenersByOwner != null) {
                // Nothing fires if no target-device listener was ever added to any instance, or
                // none to this one.
                final ChangeSupport list = (ChangeSupport) valueListenersByOwner.get(this);
                if (list != null) {
                    // Listeners receive the new value first and the old value second.
                    list.fireValueChanged(
                            new Reference(this, getEventSet().targetDeviceProperty()),
                            value,
                            oldValue);
                }
            }
        }
    }

    /**
     * Called after the target device has changed.
     * 
     * @param oldTargetDevice The old value of the parameter.
     */
    protected void onTargetDeviceChanged(final DeviceTarget oldTargetDevice) {
        // The default hook does nothing beyond the assertion.
        assert AssertSupport.isCodeGenEnabled(isAccessible());
    }

    /** Adds a listener for changes of the target device. */
    @Override
    public void addTargetDeviceListener(final EventListener listener) {
        assert AssertSupport.isCodeGenEnabled(listener != null);
        assert AssertSupport.isCodeGenEnabled(isAccessible());
        assert AssertSupport.isCodeGenEnabled(! isDisposed());

        // Created lazily by the first add for any instance.
        if (valueListenersByOwner == null) {
            valueListenersByOwner = new HashMap();
        }

        // One ChangeSupport per instance, created on its first listener.
        ChangeSupport list = (ChangeSupport) valueListenersByOwner.get(this);
        if (list == null) {
            list = new ChangeSupport();
            valueListenersByOwner.put(this, list);
        }
        list.addListener(listener);
    }

    /** Removes a listener for changes of the target device. */
    @Override
    public void removeTargetDeviceListener(final EventListener listener) {
        assert AssertSupport.isCodeGenEnabled(listener != null);
        assert AssertSupport.isCodeGenEnabled(isAccessible());
        // Expects that some listener was added earlier; with assertions off, the null check below
        // tolerates the map's absence.
        assert AssertSupport.isCodeGenEnabled(valueListenersByOwner != null);

        if (valueListenersByOwner != null) {
            final ChangeSupport list = (ChangeSupport) valueListenersByOwner.get(this);
            if (list != null) {
                list.removeListener(listener);
                // When the last listener goes, the entry is removed so the map no longer holds
                // this instance; a later add recreates it.
                if (list.getListenerCount() == 0) {
                    valueListenersByOwner.remove(this);
                }
            }
        }
    }

    @Override
    public int getIndex() {
        // Unlike the other getters, this one has no accessibility assertion.
        return index;
    }

    /** Parameter Enabled. */
    @Override
    public BooleanReference createEnabledEvent() {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        // A new reference on each call; applyEnabled passes one as the event when it fires.
        return new BooleanReference(this, getEventSet().enabledProperty());
    }

    /**
     * Parameter Enabled.
     * 
     * @return Returns the enabled state.
     */
    public boolean isEnabled() {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        return this.enabled;
    }

    /**
     * Parameter Enabled.
     * 
     * @param enableParam The new parameter value.
     */
    protected void setEnabled(final boolean enableParam) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        // Protected, so only subclasses and the package can change the enabled flag.
        applyEnabled(enableParam);
    }

    /**
     * Sets the enabled state and notifies listeners if it changed.
     * 
     * @param enableParam The new parameter value.
     */
    protected void applyEnabled(final boolean enableParam) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        // If it has changed
        if (enableParam != this.enabled) {
            // Announce the change before it is set.
            beforeFlagChange(getEventSet().enabledProperty(), this, enableParam);

            // Set the new value
            final boolean oldValue = this.enabled;
            // Example: enabled false, applyEnabled(true): beforeFlagChange(enabled, this, true),
            // enabled becomes true, onEnabledChanged(false), listeners get (true, false). A second
            // applyEnabled(true) does nothing.
            this.enabled = enableParam;

            // The hook is given the old value; the new one is already in the field.
            onEnabledChanged(oldValue);

            // Fire change event
            if (listenersByOwnerTwo != null) {
                final ChangeSupport list = (ChangeSupport) listenersByOwnerTwo.get(this);
                if (list != null) {
                    // The event reference is built only when this instance has a listener list.
                    list.fireValueChanged(createEnabledEvent(), enableParam, oldValue);
                }
            }
        }
    }

    /**
     * Called after the enabled state has changed.
     * 
     * @param oldValue The old value of the parameter.
     */
    protected void onEnabledChanged(final boolean oldValue) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());
    }

    /** Adds a listener for changes of the enabled state. */
    public void addEnabledListener(final EventListener listener) {
        assert AssertSupport.isCodeGenEnabled(listener != null);
        assert AssertSupport.isCodeGenEnabled(isAccessible());
        assert AssertSupport.isCodeGenEnabled(! isDisposed());

        // Same lazy, per-instance layout as the target-device listeners.
        if (listenersByOwnerTwo == null) {
            listenersByOwnerTwo = new HashMap();
        }

        ChangeSupport list = (ChangeSupport) listenersByOwnerTwo.get(this);
        if (list == null) {
            list = new ChangeSupport();
            listenersByOwnerTwo.put(this, list);
        }
        list.addListener(listener);
    }

    /** Removes a listener for changes of the enabled state. */
    public void removeEnabledListener(final EventListener listener) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());
        assert AssertSupport.isCodeGenEnabled(listenersByOwnerTwo != null);

        if (listenersByOwnerTwo != null) {
            final ChangeSupport list = (ChangeSupport) listenersByOwnerTwo.get(this);
            if (list != null) {
                list.removeListener(listener);
                // Dropping an empty list lets the entry be recreated by the next
                // addEnabledListener.
                if (list.getListenerCount() == 0) {
                    listenersByOwnerTwo.remove(this);
                }
            }
        }
    }

    /** Parameter Active. */
    public BooleanReference createActiveEvent() {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        // A new reference on each call; used both for recording in changeActive and as the event
        // in setActive.
        return new BooleanReference(this, getEventSet().activeProperty());
    }

    @Override
    public boolean isActive() {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        return this.active;
    }

    /** Sets the active state, recording the change if a recorder is present. */
    public final void changeActive(final boolean enable) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        // The recorder is looked up on each call; when one exists, begin gets the active-property
        // reference and the new value before the change, and endValueChange closes it afterwards.
        final ActionRecorder action = ActionRecorder.forOwner(this);
        if (action != null) {
            action.begin(createActiveEvent(), enable); 
        }
        applyActive(enable);
        if (action != null) {
            // Value changes close with endValueChange, whereas the action methods below close with
            // end.
            action.endValueChange(); 
        }
    }

    /**
     * Overridable step between changeActive and setActive; calling setActive directly changes the
     * flag without recording.
     */
    protected void applyActive(final boolean enable) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        setActive(enable);
    }

    protected void setActive(final boolean activeParam) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        // If it has changed
        if (activeParam != this.active) {
            // Announce the change before it is set.
            beforeFlagChange(getEventSet().activeProperty(), this, activeParam);

            // Set the new value
            final boolean oldValue = this.active;
            // Example: active false, setActive(true): beforeFlagChange(active, this, true), active
            // becomes true, onActiveChanged(false), listeners get (true, false).
            this.active = activeParam;

            onActiveChanged(oldValue);

            // Fire change event
            if (listenersByOwnerThree != null) {
                final ChangeSupport list = (ChangeSupport) listenersByOwnerThree.get(this);
                if (list != null) {
                    // Fired only when this instance has active-state listeners.
                    list.fireValueChanged(createActiveEvent(), activeParam, oldValue);
                }
            }
        }
    }

    protected void onActiveChanged(final boolean oldValue) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());
    }

    /** Adds a listener for changes of the active state. */
    public void addActiveListener(final EventListener listener) {
        assert AssertSupport.isCodeGenEnabled(listener != null);
        assert AssertSupport.isCodeGenEnabled(isAccessible());
        assert AssertSupport.isCodeGenEnabled(! isDisposed());

        // Lazily created and keyed by instance, like the other two maps.
        if (listenersByOwnerThree == null) {
            listenersByOwnerThree = new HashMap();
        }

        ChangeSupport list = (ChangeSupport) listenersByOwnerThree.get(this);
        if (list == null) {
            list = new ChangeSupport();
            listenersByOwnerThree.put(this, list);
        }
        list.addListener(listener);
    }

    /** Removes a listener for changes of the active state. */
    public void removeActiveListener(final EventListener listener) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());
        assert AssertSupport.isCodeGenEnabled(listenersByOwnerThree != null);

        if (listenersByOwnerThree != null) {
            final ChangeSupport list = (ChangeSupport) listenersByOwnerThree.get(this);
            if (list != null) {
                list.removeListener(listener);
                if (list.getListenerCount() == 0) {
                    // Removing the emptied list keeps the static map from holding this instance.
                    listenersByOwnerThree.remove(this);
                }
            }
        }
    }

    /** Removed. */
    public ActionReference createRemoveEvent() {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        // Used as the recorded action by fireRemoved.
        return new ActionReference(this, getEventSet().removeAction());
    }

    /** Removed. */
    @Override
    public final void fireRemoved() {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        // The recorder brackets onRemoved with begin and end; a removal carries no arguments, so
        // null is passed.
        final ActionRecorder action = ActionRecorder.forOwner(this);
        if (action != null) {
            action.begin(createRemoveEvent(), null); 
        }
        onRemoved();
        if (action != null) {
            action.end(); 
        }
    }

    /** Removed. */
    protected abstract void onRemoved();

    /** Inserted. */
    public ActionReference createInsertEvent() {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        return new ActionReference(this, getEventSet().insertAction());
    }

    /**
     * Narrows the SelectionItem to a DeviceTarget; a null target passes through, any other type
     * throws ClassCastException.
     */
    @Override
    public void insert(final List context2s, final SelectionItem target, final boolean copy) {
        // The cast fails with ClassCastException if target is not a DeviceTarget. A null target passes
        // through.
        insertDevices(context2s, (DeviceTarget) target, copy);
    }

    public final void insertDevices(final List context2s, final DeviceTarget target, final boolean copy) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        final ActionRecorder action = ActionRecorder.forOwner(this);
        if (action != null) {
            // The arguments are recorded as an array in the order list, target, copy, with copy
            // autoboxed to Boolean.
            action.begin(createInsertEvent(), new Object[] { context2s, target, copy });
        }
        // Subclasses perform the actual insertion; recording wraps it but does not change it.
        doInsert(context2s, target, copy);
        if (action != null) {
            action.end();
        }
    }

    protected abstract void doInsert(final List context2s, final DeviceTarget target, final boolean copy);

    @Override
    public void insertLater(final List context2s, final SelectionItem target, final boolean copy, final Completion doneWork) {
        // The cast fails with ClassCastException if target is not a DeviceTarget.
        insertDevicesLater(context2s, (DeviceTarget) target, copy, doneWork);
    }

    /**
     * Unlike insertDevices, this deferred variant is not recorded; completion is reported through
     * doneWork by the subclass.
     */
    public final void insertDevicesLater(final List context2s, final DeviceTarget target, final boolean copy, final Completion doneWork) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        doInsertLater(context2s, target, copy, doneWork);
    }

    protected abstract void doInsertLater(final List context2s, final DeviceTarget target, final boolean copy, final Completion doneWork);

    /**
     * Single-target deferred insert, also unrecorded and passed straight to the subclass.
     */
    public final void insertDeviceLater(final DeviceTarget target, final boolean copy, final Completion doneWork) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        doInsertDeviceLater(target, copy, doneWork);
    }

    protected abstract void doInsertDeviceLater(final DeviceTarget target, final boolean copy, final Completion doneWork);

    @Override
    public final void addItems(final List context2s, final boolean asNew, final Completion doneWork) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        doAddItems(context2s, asNew, doneWork);
    }

    protected abstract void doAddItems(final List context2s, final boolean asNew, final Completion doneWork);

    @Override
    public final void linkItems(final List path, final boolean linkParam, final Completion doneWork) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        doLinkItems(path, linkParam, doneWork);
    }

    protected abstract void doLinkItems(final List context2s, final boolean linkParam, final Completion doneWork);

    @Override
    public final void addPaths(final String[] items, final Completion doneWork) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        doAddPaths(items, doneWork);
    }

    protected abstract void doAddPaths(final String[] items, final Completion doneWork);

    public final void copyItems(final List context2s, final boolean copy, final Completion doneWork) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        doCopyItems(context2s, copy, doneWork);
    }

    protected abstract void doCopyItems(final List context2s, final boolean copy, final Completion doneWork);

    @Override
    public final void placeItems(final List context2s, final boolean copy, final Completion doneWork) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        doPlaceItems(context2s, copy, doneWork);
    }

    protected abstract void doPlaceItems(final List context2s, final boolean copy, final Completion doneWork);

    @Override
    public final void importPaths(final String[] items, final Completion doneWork) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        doImportPaths(items, doneWork);
    }

    protected abstract void doImportPaths(final String[] items, final Completion doneWork);

    /**
     * The path list goes to doReplaceItems unchanged, with its completion callback.
     */
    public final void replaceItems(final List path, final Completion doneWork) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        doReplaceItems(path, doneWork);
    }

    protected abstract void doReplaceItems(final List path, final Completion doneWork);

    /** Deleted. */
    public ActionReference createDeleteEvent() {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        return new ActionReference(this, getEventSet().deleteAction());
    }

    /** Deleted. */
    public final void fireDeleted() {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        // Same begin/end bracket as fireRemoved, recording the delete action around onDelete with
        // no arguments.
        final ActionRecorder action = ActionRecorder.forOwner(this);
        if (action != null) {
            action.begin(createDeleteEvent(), null); 
        }
        onDelete();
        if (action != null) {
            action.end(); 
        }
    }

    /** Deleted. */
    protected abstract void onDelete();

    /** Moved. */
    public ActionReference createMoveEvent() {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        return new ActionReference(this, getEventSet().moveAction());
    }

    /** Moved. */
    @Override
    public final void move(final List context2s, final boolean copy) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        final ActionRecorder action = ActionRecorder.forOwner(this);
        if (action != null) {
            // Records the moved list and the copy flag, autoboxed, before doMove runs.
            action.begin(createMoveEvent(), new Object[] { context2s, copy });
        }
        doMove(context2s, copy);
        if (action != null) {
            action.end(); 
        }
    }

    /** Moved. */
    protected abstract void doMove(final List context2s, final boolean copy);

    @Override
    public final void transferItems(final List path, final boolean copy, final Completion doneWork) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        doTransferItems(path, copy, doneWork);
    }

    protected abstract void doTransferItems(final List context2s, final boolean copy, final Completion doneWork);

    /**
     * Delegates a chain device to the subclass with no recording.
     */
    public final void addChainDevice(final ChainDevice device, final boolean copy, final Completion doneWork) {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        doAddChainDevice(device, copy, doneWork);
    }

    protected abstract void doAddChainDevice(final ChainDevice device, final boolean copy, final Completion doneWork);

    /** Renamed. */
    public ActionReference createRenameEvent() {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        return new ActionReference(this, getEventSet().renameAction());
    }

    /** Renamed. */
    @Override
    public final void fireRenamed() {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        // Records the rename action around onRename with no arguments.
        final ActionRecorder action = ActionRecorder.forOwner(this);
        if (action != null) {
            action.begin(createRenameEvent(), null); 
        }
        onRename();
        if (action != null) {
            action.end(); 
        }
    }

    /** Renamed. */
    protected abstract void onRename();

    /** Reordered. */
    public ActionReference createReorderEvent() {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        return new ActionReference(this, getEventSet().reorderAction());
    }

    /** Reordered. */
    @Override
    public final void fireReordered() {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        // Records the reorder action around onReorder with no arguments.
        final ActionRecorder action = ActionRecorder.forOwner(this);
        if (action != null) {
            action.begin(createReorderEvent(), null); 
        }
        onReorder();
        if (action != null) {
            action.end(); 
        }
    }

    /** Reordered. */
    protected abstract void onReorder();

    /** Selected. */
    public ActionReference createSelectEvent() {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        return new ActionReference(this, getEventSet().selectAction());
    }

    /** Selected. */
    @Override
    public final void fireSelected() {
        assert AssertSupport.isCodeGenEnabled(isAccessible());

        // Records the select action around onSelect with no arguments.
        final ActionRecorder action = ActionRecorder.forOwner(this);
        if (action != null) {
            action.begin(createSelectEvent(), null); 
        }
        onSelect();
        if (action != null) {
            action.end(); 
        }
    }

    /** Selected. */
    protected abstract void onSelect();

    /**
     * Returns the same kind of result as asDevice, viewed as a Group.
     */
    @Override
    public Group asGroup() {
        return asDevice();
    }

    /**
     * The event set serves as the device type here and as the clip type below, so DeviceEventSet
     * must implement both Device2 and Clip2.
     */
    @Override
    public Device2 getDeviceType() {
        return getEventSet();
    }

    @Override
    public Context2 asContext() {
        return asDevice();
    }

    @Override
    public Clip2 getClipType() {
        return getEventSet();
    }

    /**
     * Does not call super.clone; it returns the asDevice result.
     */
    @Override
    public Object clone() {
        return asDevice();
    }

    /**
     * Same as getTargetDevice, including its accessibility assertion.
     */
    @Override
    public DeviceTarget getTarget() {
        return getTargetDevice();
    }

} // End class DeviceParameterBase
