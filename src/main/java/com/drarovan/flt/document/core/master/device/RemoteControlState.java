/*
 * Holds one remote control's name, its slot index and the reference to the atom it controls, as a
 * model group. Each set method wraps the matching update in the change recorder found for this
 * object, if there is one: it records the new value under the property key ("name" or
 * "slot_index"), applies it, then commits. Each update method changes the field only when the
 * value differs, and then tells that property's own listeners the new and the old value.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;
import unnamed.ChangeSupport;
import unnamed.DeviceReference;
import unnamed.EventListener;

/**
 * The state of one remote control: its name, the slot it sits in and the reference to the atom it
 * controls. Setting the name or the slot records the change; updating tells the listeners.
 */
public class RemoteControlState extends Group {

    String name;
    /**
     * Stored as a byte, so getSlotIndex returns values from -128 to 127; updateSlotIndex(200)
     * stores -56.
     */
    byte slotIndex;
    DeviceReference atomReference;
    private int kind;
    private final ChangeSupport nameListeners = new ChangeSupport();
    private final ChangeSupport slotIndexListeners = new ChangeSupport();

    public RemoteControlState() {
    }

    /** The kind of the state, as the type that describes it numbers it. */
    public int getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public void setName(final String value) {
        // A null recorder means no change tracking for this object, and the name is only updated;
        // otherwise the record comes first and the commit comes after the update.
        final ChangeRecorder recorder = ChangeRecorder.forObject(this);
        if (recorder != null)
            recorder.record(new Reference(this, "name"), value);
        updateName(value);
        if (recorder != null)
            recorder.commit();
    }

    public void updateName(final String value) {
        final String old = name;
        // Null-safe comparison: null to null or an equal string returns early, so listeners hear
        // nothing for a change that isn't one.
        if (value == null ? old == null : value.equals(old))
            return;
        name = value;
        nameListeners.fireValueChanged(new Reference(this, "name"), value, old);
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(final int value) {
        final ChangeRecorder recorder = ChangeRecorder.forObject(this);
        if (recorder != null)
            recorder.record(new Reference(this, "slot_index"), Integer.valueOf(value));
        updateSlotIndex(value);
        if (recorder != null)
            recorder.commit();
    }

    public void updateSlotIndex(final int value) {
        final int old = slotIndex;
        if (value == old)
            return;
        // The cast keeps only the low eight bits of the value.
        slotIndex = (byte) value;
        slotIndexListeners.fireValueChanged(new Reference(this, "slot_index"), Integer.valueOf(value), Integer.valueOf(old));
    }

    public Group getAtomReference() {
        return atomReference;
    }

    public void addNameListener(final EventListener listener) {
        nameListeners.addListener(listener);
    }

    public void removeNameListener(final EventListener listener) {
        nameListeners.removeListener(listener);
    }

    public void addSlotIndexListener(final EventListener listener) {
        slotIndexListeners.addListener(listener);
    }

    public void removeSlotIndexListener(final EventListener listener) {
        slotIndexListeners.removeListener(listener);
    }
}
