package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import unnamed.ContextualLabelValue;
import unnamed.TypeDescriptor;
import unnamed.EventListener;
import unnamed.LabelValue;
import unnamed.LevelParameter;
import unnamed.ListenerSupport;
import unnamed.ModulationTarget;
import unnamed.ParamKey;
import unnamed.Project;
import unnamed.ResolvedTarget;
import unnamed.Track2;
import unnamed.UndoRegistry;

/**
 * Base of device parameters: a modulation target with a normalized value (0 to 1), its default
 * and initial values, the number of steps it snaps to, its index on the device, its name and
 * display name, and the listeners told of its changes. A value that is being fetched is asked for
 * with applyPendingValue and comes back through applyDirect or as text through applyPendingText.
 */
public abstract class BaseParameter extends ModulationTarget {
    protected String name = "";
    protected String displayName = "";
    protected double defaultValue;
    protected double initialValue;
    /** The number of values the parameter snaps to; 0 for a continuous parameter. */
    protected int steps;
    protected int index = -1;
    /** The listeners of the parameter's value. */
    protected final ListenerSupport listeners = new ListenerSupport();
    /** Listeners that follow the value while the parameter has listeners of its own. */
    protected final List<EventListener> listenerHost = new ArrayList<>();
    /** Tells the parameter's listeners about a value that changed. */
    protected final EventListener valueListener = event -> notifyChanged();

    private double value;
    private String valueText = "";
    private LevelParameter levelParameter;
    private boolean locked;
    private List pending = Collections.emptyList();

    protected BaseParameter() {
    }

    protected void initValues(final double defaultValue, final double initialValue) {
        this.defaultValue = defaultValue;
        this.initialValue = initialValue;
        this.value = initialValue;
    }

    /** The nearest holder of the type, or null. */
    public <T> T findParent(final Class<T> type) {
        return findAncestor(type);
    }

    /** The device the parameter belongs to. */
    public Group getGroup() {
        return getParent();
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    /** The type of the parameter. */
    public TypeDescriptor getDescriptor() {
        return (TypeDescriptor) getType();
    }

    public LevelParameter getLevelParameter() {
        if (this.levelParameter == null) {
            this.levelParameter = LevelParameter.create(0.0, 1.0, this.defaultValue);
        }
        return this.levelParameter;
    }

    public double getValue() {
        return this.value;
    }

    /** Sets the value as read, without telling anyone. */
    protected void setValueRaw(final double value) {
        this.value = value;
    }

    /** Keeps the value without reporting it. */
    protected void storeValue(final double value) {
        this.value = value;
    }

    /** Sets the value and reports a change. */
    protected void setStoredValue(final double value) {
        if (this.value != value) {
            this.value = value;
            onValueChanged(value);
        }
    }

    protected void setQuantizedValue(final double value) {
        setStoredValue(value);
    }

    protected void onValueChanged(final double newValue) {
        notifyChanged();
    }

    protected void onAutomationChanged(final double newValue) {
    }

    /** Tells the listeners the current value. */
    protected void notifyChanged() {
        this.listeners.fireValueChanged(this, this.value, this.value);
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setLocked(final boolean locked) {
        this.locked = locked;
    }

    /** True while the project is loading its plug-ins, when values read are not applied. */
    protected boolean isLoading() {
        final Project project = getProject();
        return project != null && project.isLoadingPlugins();
    }

    @Override
    protected void setName(final String name) {
        super.setName(name);
        this.name = name == null ? "" : name;
    }

    protected void setDisplayName(final String displayName) {
        this.displayName = displayName == null ? "" : displayName;
        onDisplayNameChanged(this.displayName);
    }

    protected void onDisplayNameChanged(final String displayName) {
    }

    /** The label the parameter was saved with: its display name, or its name. */
    protected LabelValue getSavedState() {
        return new ContextualLabelValue(null, this.displayName.isEmpty() ? this.name : this.displayName, null);
    }

    /** How many mappings use the parameter. */
    public int getUsageCount() {
        return getMappingCount();
    }

    public Track2 findTrack() {
        return findAncestor(Track2.class);
    }

    public Project getDocument() {
        return getProject();
    }

    public List getPending() {
        return this.pending;
    }

    protected void setPending(final List pending) {
        this.pending = pending == null ? Collections.emptyList() : pending;
    }

    /** Runs the action after the current change of the project, or now without a project. */
    protected void defer(final Runnable action) {
        final Project project = getProject();
        if (project != null) {
            UndoRegistry.schedule(project, action);
        } else {
            action.run();
        }
    }

    public String getValueText() {
        return this.valueText;
    }

    /** Shows the value as the text the device gave for it. */
    protected void applyValueText(final String text) {
        this.valueText = text == null ? "" : text;
        notifyChanged();
    }

    /** Hands text typed for the slot to the device. */
    protected void submitText(final int slot, final String text) {
        onPendingText(slot, text);
    }

    /** Asks for the value of the slot; a value in 0 to 1 is applied at once, -1 asks for its text. */
    protected void applyPendingValue(final int slot, final double value) {
        if (value >= 0.0) {
            applyDirect(slot, value);
        }
    }

    public void addListener(final EventListener listener) {
        this.listeners.addListener(listener);
        onListenerAdded(listener);
    }

    public void removeListener(final EventListener listener) {
        this.listeners.removeListener(listener);
    }

    public void onListenerAdded(final EventListener listener) {
    }

    /** The value stays within 0 to 1. */
    public void checkInvariants() throws InvariantFailedException {
        assert this.value >= 0.0 && this.value <= 1.0 || this.value == -1.0;
    }

    public abstract String getIndexText();

    protected abstract void onLabelChanged(String newValue);

    public abstract int getPrefixSize();

    public abstract int getMaxLength();

    public abstract void readFromBuffer(ByteBuffer buffer);

    public abstract void resetFlag();

    public abstract void writeToBuffer(ByteBuffer buffer);

    protected abstract void setAndNotify(double value);

    protected abstract void setWithoutNotify(double value);

    protected abstract void setValue(double value);

    public abstract LabelValue getLabel(EnumSet flags);

    protected abstract void applyValue(double amount);

    protected abstract void adjustValue(double add);

    protected abstract void addClamped(double add);

    public abstract void copyValueTo(ModulationTarget base);

    protected abstract void applyPendingText(int slot, String value);

    protected abstract void clearPending(int slot, String type);

    public abstract void applyText(String text);

    protected abstract void applyDirect(int slot, double newValue);

    protected abstract void onPendingText(int slot, String displayText);

    protected abstract void onMoved(int oldRow, int newRow);

    protected abstract void onPrepare();

    protected abstract void runPending(int slot);

    public abstract ResolvedTarget resolveTarget(ParamKey key);
}
