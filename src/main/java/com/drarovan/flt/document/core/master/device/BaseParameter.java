package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    private String label = "";
    /** Pinned parameters stay mapped after the device's own parameters. */
    private boolean pinned;
    /** A gesture from the device's own editor is open (touched and not released). */
    private boolean inGesture;
    private boolean gestureDirty;
    private boolean touchPending;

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

    public boolean isPinned() {
        return this.pinned;
    }

    public void setPinned(final boolean pinned) {
        this.pinned = pinned;
    }

    /** True when the value was changed from the one the parameter started with. */
    public boolean hasUserValue() {
        return this.value != this.initialValue;
    }

    /** Tells the listeners the current state again (after the device reloaded). */
    public void refreshState() {
        notifyChanged();
    }

    /** Sets the unit label the device reports for the parameter. */
    public void setLabel(final String label) {
        final String newLabel = label == null ? "" : label;
        if (!newLabel.equals(this.label)) {
            this.label = newLabel;
            onLabelChanged(newLabel);
        }
    }

    /** The device's editor touched the parameter: its changes until endGesture are one undo step. */
    public void beginGesture() {
        if (!this.inGesture) {
            this.inGesture = true;
            beginUpdate(true);
        }
    }

    public void endGesture() {
        if (this.inGesture) {
            this.inGesture = false;
            endUpdate(true);
        }
    }

    public void setGestureDirty(final boolean dirty) {
        this.gestureDirty = dirty;
    }

    public void setTouchPending(final boolean pending) {
        this.touchPending = pending;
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
    // The attributes of plugin_device_parameter_atom (PluginDeviceParameterAtom reads and writes
    // them by key): each setter keeps the value and tells that attribute's listeners.
    protected int pluginParamIndex = -1;
    protected int quantizationStepCount;
    protected double guiValue;
    protected double modulatedValue;
    protected String display = "";
    protected String unit = "";
    protected String parameterCategory = "";
    protected boolean obsolete;
    /** The values of the other atoms' attributes, by name key. */
    private final Map<Integer, Object> attributesByKey = new HashMap<>();
    /** The listeners of each attribute, by attribute name or name key. */
    private final Map<Object, ListenerSupport> attributeListeners = new HashMap<>();
    /** The requests this parameter sends to the engine (text/value conversions, context menu). */
    private final ListenerSupport engineRequests = new ListenerSupport();
    private byte[] contextMenuData;

    private void addAttributeListener(final Object attribute, final EventListener listener) {
        this.attributeListeners.computeIfAbsent(attribute, a -> new ListenerSupport()).addListener(listener);
    }

    private void removeAttributeListener(final Object attribute, final EventListener listener) {
        final ListenerSupport support = this.attributeListeners.get(attribute);
        if (support != null) {
            support.removeListener(listener);
            if (support.getListenerCount() == 0) {
                this.attributeListeners.remove(attribute);
            }
        }
    }

    private void fireAttributeChanged(final Object attribute, final Object newValue, final Object oldValue) {
        final ListenerSupport support = this.attributeListeners.get(attribute);
        if (support != null) {
            support.fireValueChanged(attribute, newValue, oldValue);
        }
    }

    private Object getAttribute(final int key, final Object defaultValue) {
        return this.attributesByKey.getOrDefault(key, defaultValue);
    }

    private void setAttribute(final int key, final Object value) {
        final Object old = this.attributesByKey.put(key, value);
        if (old == null ? value != null : !old.equals(value)) {
            fireAttributeChanged(key, value, old);
        }
    }

    /** Hands a request to the engine connection listening on this parameter. */
    private void sendEngineRequest(final String request, final Object argument) {
        this.engineRequests.fireValueChanged(request, argument, null);
    }

    public void addEngineRequestListener(final EventListener listener) {
        this.engineRequests.addListener(listener);
    }

    public void removeEngineRequestListener(final EventListener listener) {
        this.engineRequests.removeListener(listener);
    }

    public int getPluginParamIndex() {
        return this.pluginParamIndex;
    }

    public void setPluginParamIndex(final int value) {
        setPluginParamIndexAttribute(value);
    }

    public void setPluginParamIndexAttribute(final int value) {
        final int old = this.pluginParamIndex;
        this.pluginParamIndex = value;
        if (old != value) {
            fireAttributeChanged("pluginParamIndex", value, old);
        }
    }

    public void addPluginParamIndexListener(final EventListener listener) {
        addAttributeListener("pluginParamIndex", listener);
    }

    public void removePluginParamIndexListener(final EventListener listener) {
        removeAttributeListener("pluginParamIndex", listener);
    }

    public int getQuantizationStepCount() {
        return this.quantizationStepCount;
    }

    public void setQuantizationStepCount(final int value) {
        setQuantizationStepCountAttribute(value);
    }

    public void setQuantizationStepCountAttribute(final int value) {
        final int old = this.quantizationStepCount;
        this.quantizationStepCount = value;
        if (old != value) {
            fireAttributeChanged("quantizationStepCount", value, old);
        }
    }

    public void addQuantizationStepCountListener(final EventListener listener) {
        addAttributeListener("quantizationStepCount", listener);
    }

    public void removeQuantizationStepCountListener(final EventListener listener) {
        removeAttributeListener("quantizationStepCount", listener);
    }

    public double getGuiValue() {
        return this.guiValue;
    }

    public void setGuiValue(final double value) {
        setGuiValueAttribute(value);
    }

    public void setGuiValueAttribute(final double value) {
        final double old = this.guiValue;
        this.guiValue = value;
        if (old != value) {
            fireAttributeChanged("guiValue", value, old);
        }
    }

    public void addGuiValueListener(final EventListener listener) {
        addAttributeListener("guiValue", listener);
    }

    public void removeGuiValueListener(final EventListener listener) {
        removeAttributeListener("guiValue", listener);
    }

    public double getModulatedValue() {
        return this.modulatedValue;
    }

    public void setModulatedValue(final double value) {
        setModulatedValueAttribute(value);
    }

    public void setModulatedValueAttribute(final double value) {
        final double old = this.modulatedValue;
        this.modulatedValue = value;
        if (old != value) {
            fireAttributeChanged("modulatedValue", value, old);
        }
    }

    public void addModulatedValueListener(final EventListener listener) {
        addAttributeListener("modulatedValue", listener);
    }

    public void removeModulatedValueListener(final EventListener listener) {
        removeAttributeListener("modulatedValue", listener);
    }

    public double getDefaultValue() {
        return this.defaultValue;
    }

    public void setDefaultValue(final double value) {
        setDefaultValueAttribute(value);
    }

    public void setDefaultValueAttribute(final double value) {
        final double old = this.defaultValue;
        this.defaultValue = value;
        if (old != value) {
            fireAttributeChanged("defaultValue", value, old);
        }
    }

    public void addDefaultValueListener(final EventListener listener) {
        addAttributeListener("defaultValue", listener);
    }

    public void removeDefaultValueListener(final EventListener listener) {
        removeAttributeListener("defaultValue", listener);
    }

    public String getDisplay() {
        return this.display;
    }

    public void setDisplay(final String value) {
        setDisplayAttribute(value);
    }

    public void setDisplayAttribute(final String value) {
        final String old = this.display;
        this.display = value;
        if (!java.util.Objects.equals(old, value)) {
            fireAttributeChanged("display", value, old);
        }
    }

    public void addDisplayListener(final EventListener listener) {
        addAttributeListener("display", listener);
    }

    public void removeDisplayListener(final EventListener listener) {
        removeAttributeListener("display", listener);
    }

    public String getUnit() {
        return this.unit;
    }

    public void setUnit(final String value) {
        setUnitAttribute(value);
    }

    public void setUnitAttribute(final String value) {
        final String old = this.unit;
        this.unit = value;
        if (!java.util.Objects.equals(old, value)) {
            fireAttributeChanged("unit", value, old);
        }
    }

    public void addUnitListener(final EventListener listener) {
        addAttributeListener("unit", listener);
    }

    public void removeUnitListener(final EventListener listener) {
        removeAttributeListener("unit", listener);
    }

    public String getParameterCategory() {
        return this.parameterCategory;
    }

    public void setParameterCategory(final String value) {
        setParameterCategoryAttribute(value);
    }

    public void setParameterCategoryAttribute(final String value) {
        final String old = this.parameterCategory;
        this.parameterCategory = value;
        if (!java.util.Objects.equals(old, value)) {
            fireAttributeChanged("parameterCategory", value, old);
        }
    }

    public void addParameterCategoryListener(final EventListener listener) {
        addAttributeListener("parameterCategory", listener);
    }

    public void removeParameterCategoryListener(final EventListener listener) {
        removeAttributeListener("parameterCategory", listener);
    }

    public boolean isObsolete() {
        return this.obsolete;
    }

    public void setObsolete(final boolean value) {
        setObsoleteAttribute(value);
    }

    public void setObsoleteAttribute(final boolean value) {
        final boolean old = this.obsolete;
        this.obsolete = value;
        if (old != value) {
            fireAttributeChanged("obsolete", value, old);
        }
    }

    public void addObsoleteListener(final EventListener listener) {
        addAttributeListener("obsolete", listener);
    }

    public void removeObsoleteListener(final EventListener listener) {
        removeAttributeListener("obsolete", listener);
    }

    public int getIntProperty3370() {
        return (Integer) getAttribute(3370, 0);
    }

    public void setIntProperty3370(final int value) {
        setAttribute(3370, value);
    }

    public void addIntProperty3370Listener(final EventListener listener) {
        addAttributeListener(3370, listener);
    }

    public void removeIntProperty3370Listener(final EventListener listener) {
        removeAttributeListener(3370, listener);
    }

    public int getIntProperty14() {
        return (Integer) getAttribute(14, 0);
    }

    public String getStringProperty374() {
        return (String) getAttribute(374, "");
    }

    public void setStringProperty374(final String value) {
        setAttribute(374, value);
    }

    public void addStringProperty374Listener(final EventListener listener) {
        addAttributeListener(374, listener);
    }

    public void removeStringProperty374Listener(final EventListener listener) {
        removeAttributeListener(374, listener);
    }

    public String getStringProperty701() {
        return (String) getAttribute(701, "");
    }

    public void setStringProperty701(final String value) {
        setAttribute(701, value);
    }

    public void addStringProperty701Listener(final EventListener listener) {
        addAttributeListener(701, listener);
    }

    public void removeStringProperty701Listener(final EventListener listener) {
        removeAttributeListener(701, listener);
    }

    public String getStringProperty821() {
        return (String) getAttribute(821, "");
    }

    public void setStringProperty821(final String value) {
        setAttribute(821, value);
    }

    public void addStringProperty821Listener(final EventListener listener) {
        addAttributeListener(821, listener);
    }

    public void removeStringProperty821Listener(final EventListener listener) {
        removeAttributeListener(821, listener);
    }

    public String getStringProperty3826() {
        return (String) getAttribute(3826, "");
    }

    public void setStringProperty3826(final String value) {
        setAttribute(3826, value);
    }

    public void addStringProperty3826Listener(final EventListener listener) {
        addAttributeListener(3826, listener);
    }

    public void removeStringProperty3826Listener(final EventListener listener) {
        removeAttributeListener(3826, listener);
    }

    public boolean getBooleanProperty704() {
        return (Boolean) getAttribute(704, false);
    }

    public void setBooleanProperty704(final boolean value) {
        setAttribute(704, value);
    }

    public void addBooleanProperty704Listener(final EventListener listener) {
        addAttributeListener(704, listener);
    }

    public void removeBooleanProperty704Listener(final EventListener listener) {
        removeAttributeListener(704, listener);
    }

    public boolean getBooleanProperty1241() {
        return (Boolean) getAttribute(1241, false);
    }

    public void setBooleanProperty1241(final boolean value) {
        setAttribute(1241, value);
    }

    public void addBooleanProperty1241Listener(final EventListener listener) {
        addAttributeListener(1241, listener);
    }

    public void removeBooleanProperty1241Listener(final EventListener listener) {
        removeAttributeListener(1241, listener);
    }

    public boolean getBooleanProperty2001() {
        return (Boolean) getAttribute(2001, false);
    }

    public void setBooleanProperty2001(final boolean value) {
        setAttribute(2001, value);
    }

    public void addBooleanProperty2001Listener(final EventListener listener) {
        addAttributeListener(2001, listener);
    }

    public void removeBooleanProperty2001Listener(final EventListener listener) {
        removeAttributeListener(2001, listener);
    }

    public boolean getBooleanProperty2772() {
        return (Boolean) getAttribute(2772, false);
    }

    public void setBooleanProperty2772(final boolean value) {
        setAttribute(2772, value);
    }

    public void addBooleanProperty2772Listener(final EventListener listener) {
        addAttributeListener(2772, listener);
    }

    public void removeBooleanProperty2772Listener(final EventListener listener) {
        removeAttributeListener(2772, listener);
    }

    public boolean getBooleanProperty5405() {
        return (Boolean) getAttribute(5405, false);
    }

    public void setBooleanProperty5405(final boolean value) {
        setAttribute(5405, value);
    }

    public void addBooleanProperty5405Listener(final EventListener listener) {
        addAttributeListener(5405, listener);
    }

    public void removeBooleanProperty5405Listener(final EventListener listener) {
        removeAttributeListener(5405, listener);
    }

    public boolean getBooleanProperty7489() {
        return (Boolean) getAttribute(7489, false);
    }

    public void setBooleanProperty7489(final boolean value) {
        setAttribute(7489, value);
    }

    public void addBooleanProperty7489Listener(final EventListener listener) {
        addAttributeListener(7489, listener);
    }

    public void removeBooleanProperty7489Listener(final EventListener listener) {
        removeAttributeListener(7489, listener);
    }

    public boolean getBooleanProperty7490() {
        return (Boolean) getAttribute(7490, false);
    }

    public void setBooleanProperty7490(final boolean value) {
        setAttribute(7490, value);
    }

    public void addBooleanProperty7490Listener(final EventListener listener) {
        addAttributeListener(7490, listener);
    }

    public void removeBooleanProperty7490Listener(final EventListener listener) {
        removeAttributeListener(7490, listener);
    }

    public boolean getBooleanProperty10561() {
        return (Boolean) getAttribute(10561, false);
    }

    public void setBooleanProperty10561(final boolean value) {
        setAttribute(10561, value);
    }

    public void addBooleanProperty10561Listener(final EventListener listener) {
        addAttributeListener(10561, listener);
    }

    public void removeBooleanProperty10561Listener(final EventListener listener) {
        removeAttributeListener(10561, listener);
    }

    public boolean getBooleanProperty5387() {
        return (Boolean) getAttribute(5387, false);
    }

    public void addBooleanProperty5387Listener(final EventListener listener) {
        addAttributeListener(5387, listener);
    }

    public void removeBooleanProperty5387Listener(final EventListener listener) {
        removeAttributeListener(5387, listener);
    }

    public boolean getBooleanProperty5827() {
        return (Boolean) getAttribute(5827, false);
    }

    public void addBooleanProperty5827Listener(final EventListener listener) {
        addAttributeListener(5827, listener);
    }

    public void removeBooleanProperty5827Listener(final EventListener listener) {
        removeAttributeListener(5827, listener);
    }

    /** The value in 0 to 1 (get_normalized_value). */
    public double getNormalizedValue() {
        return getValue();
    }

    /** The plug-in changed the value itself. */
    public void updateValueFromPlugin(final double value) {
        setWithoutNotify(value);
        notifyChanged();
    }

    /** Automation playback moves the value; nothing is recorded for undo. */
    public void setValueFromAutomationPlayback(final double value) {
        setWithoutNotify(value);
        onAutomationChanged(value);
        notifyChanged();
    }

    public void askEngineToComputeTextFromNormalizedValue(final unnamed.AskTextRequest request) {
        sendEngineRequest("ask_engine_to_compute_text_from_normalized_value", request);
    }

    public void askEngineToComputeNormalizedValueFromText(final unnamed.AskValueRequest request) {
        sendEngineRequest("ask_engine_to_compute_normalized_value_from_text", request);
    }

    public void engineComputedTextFromNormalizedValue(final int requestId, final String text) {
        applyPendingText(requestId, text);
    }

    public void engineFailedToComputeTextFromNormalizedValue(final int requestId, final String errorMessage) {
        clearPending(requestId, errorMessage);
    }

    public void engineComputedNormalizedValueFromText(final int requestId, final double value) {
        applyDirect(requestId, value);
    }

    public void engineFailedToComputeNormalizedValueFromText(final int requestId, final String errorMessage) {
        clearPending(requestId, errorMessage);
    }

    /** Asks the plug-in for its context menu of the parameter; the reply comes to createdContextMenu. */
    public void createContextMenu() {
        sendEngineRequest("create_context_menu", null);
    }

    public void createdContextMenu(final unnamed.ContextMenuReply reply) {
        final byte[] old = this.contextMenuData;
        this.contextMenuData = reply.getMenuInfoData();
        fireAttributeChanged("created_context_menu", this.contextMenuData, old);
    }

    /** The serialized menu info of the last context menu the plug-in sent, or null. */
    public byte[] getContextMenuData() {
        return this.contextMenuData;
    }

    public void invokeContextMenuItemAction(final int actionId) {
        sendEngineRequest("invoke_context_menu_item_action", actionId);
    }

    /** The engine asks to show the context menu at the screen position. */
    public void showContextMenu(final int screenX, final int screenY) {
        fireAttributeChanged("show_context_menu", new int[] {screenX, screenY}, null);
    }

    /** False for a parameter the device keeps to itself; such parameters are left off its pages. */
    private boolean visible = true;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            fireAttributeChanged("visible", Boolean.valueOf(visible), null);
        }
    }

    /*
     * The actions of the parameter atom types above plugin_device_parameter_atom, which
     * PluginDeviceParameterAtom.invokeAction dispatches by name key: begin/end pairs share
     * neighbouring keys, and the keys 369/232/3651 are the sub-item count, sub-items and status
     * queries that OscillatorBankAtom answers under the same keys.
     */

    /** The device (by id) that the parameter is bound to through its plug-in parameter index. */
    private java.util.UUID boundDeviceId;

    /** Resets the value to the default, as one undoable change. */
    public void performAction2170() {
        setValue(this.defaultValue);
    }

    /** The number of sub-items: the modulation mappings routed to the parameter. */
    public int performAction369() {
        return getMappingCount();
    }

    /** Touch: the changes until the release are one gesture (one undo step). */
    public void performAction1235() {
        beginGesture();
    }

    /** Whether the parameter is modulated. */
    public boolean performAction5412() {
        return isModulated();
    }

    /** The status of the parameter: the value as the device shows it, else its display text. */
    public String performAction3651() {
        final String text = getValueText();
        return text.isEmpty() ? this.display : text;
    }

    /** The sub-items: the modulation mappings routed to the parameter. */
    public List performAction232() {
        return getModulationMappings();
    }

    /** Sets the value snapped to the parameter's steps. */
    public void performAction5244(final double value) {
        setQuantizedValue(value);
    }

    /** Release: ends the gesture the touch began. */
    public void performAction892() {
        endGesture();
    }

    /** Removes every modulation mapping of the parameter. */
    public void performAction3756() {
        deleteAllMappings();
    }

    /** Begins an update (with an undo group when asked). */
    public void performAction1820(final boolean withUndo) {
        beginUpdate(withUndo);
    }

    /** Ends the update begun with performAction1820. */
    public void performAction1821(final boolean withUndo) {
        endUpdate(withUndo);
    }

    /** Unbinds the parameter from the device with the id, if it is bound to it. */
    public void performAction2794(final java.util.UUID deviceId) {
        if (deviceId != null && deviceId.equals(this.boundDeviceId)) {
            this.boundDeviceId = null;
            setPluginParamIndexAttribute(-1);
        }
    }

    /** Binds the parameter to the plug-in parameter index of the device with the id. */
    public void performAction2793(final int pluginParamIndex, final java.util.UUID deviceId) {
        this.boundDeviceId = deviceId;
        setPluginParamIndexAttribute(pluginParamIndex);
    }

    /** Sets the value, as one undoable change. */
    public void performAction5243(final double value) {
        setValue(value);
    }

    /** Sets the value from the device's own editor: kept and told to the device's owner. */
    public void performAction3052(final double value) {
        setAndNotify(value);
    }

    /** Moves the value by the amount. */
    public void performAction3051(final double delta) {
        adjustValue(delta);
    }

    /** A modulation source begins changing its amount on the parameter (one undo group). */
    public void performAction3740(final ModulatableDevice source) {
        beginChange(source);
    }

    /** The modulation source ends the change begun with performAction3740. */
    public void performAction3741(final ModulatableDevice source) {
        endChange(source);
    }
}
