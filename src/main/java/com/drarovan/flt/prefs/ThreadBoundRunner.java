package com.drarovan.flt.prefs;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.ramona.serial.DocumentInput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import unnamed.DriverDefinition;

/**
 * The stored settings of one controller: the driver it runs (by id, with the vendor, model and
 * version it declared), the name the user gave it, the names and values of its settings, and the
 * slots, note input senders and attribute maps that belong to it. Each change of a property goes
 * through its change hook, which subclasses extend.
 */
public abstract class ThreadBoundRunner extends Group implements DeviceSlot {

    protected String userName = "";
    protected String vendor = "";
    protected String model = "";
    protected String defaultModel = "";
    protected String version = "";
    protected String driverId;
    protected String resolvedName = "";
    protected int index;
    protected DriverDefinition source;
    protected String[] storedNames = new String[0];
    protected String[] storedValues = new String[0];
    protected boolean running;
    protected boolean documentationAvailable;

    private String label = "";
    private boolean dirty;
    private boolean disabled;
    private boolean removalRequested;
    private boolean closing;
    private ProcessorLookup lookup;
    private final List nameSlots = new ArrayList();
    private final List valueSlots = new ArrayList();
    private final List parameterSlots = new ArrayList();
    private final List senders = new ArrayList();
    private final List attributeMaps = new ArrayList();

    protected ThreadBoundRunner() {
    }

    /** Sets the properties a new settings object starts with. */
    protected final void setUp(String vendor, String model, String defaultModel, String version, String driverId,
            String[] names, String[] values) {
        this.vendor = vendor;
        this.model = model;
        this.defaultModel = defaultModel;
        this.version = version;
        this.driverId = driverId;
        this.storedNames = names.clone();
        this.storedValues = values.clone();
    }

    // The processing context

    /** Called when the settings join a processing context. */
    protected void attach(ProcessorLookup lookup) {
        this.lookup = lookup;
    }

    /** Called when the settings leave their processing context. */
    protected void detach(ProcessorLookup lookup) {
        this.lookup = null;
    }

    public void read(DocumentInput in) throws InvalidDocumentException {
        // Subclasses read as invalid documents; any other read failure is reported as one.
        try {
            super.read(in);
        } catch (InvalidDocumentException e) {
            throw e;
        } catch (com.drarovan.base.serial.SerializationException | java.io.IOException e) {
            final InvalidDocumentException invalid = new InvalidDocumentException(e.getMessage());
            invalid.initCause(e);
            throw invalid;
        }
    }

    // Properties and their change hooks

    /** The uuid of the driver the settings are for, or null while no driver is known. */
    public UUID getPluginId() {
        return source != null ? source.getUuid() : null;
    }

    /** The name the user gave the controller; empty for none. */
    public String getCustomName() {
        return userName;
    }

    /** The name made of the driver's vendor, model and version. */
    public String getDefaultName() {
        return DriverDefinition.composeName(vendor, model, defaultModel, version, false, false);
    }

    protected void changeUserName(String value) {
        userName = value;
        onNameChanged(value);
    }

    protected void onNameChanged(String value) {
        if (nameValue != null) {
            nameValue.setValue(getName());
        }
    }

    protected void changeVendor(String value) {
        vendor = value;
        driverNameChanged();
    }

    protected void changeModel(String value) {
        model = value;
        driverNameChanged();
    }

    protected void changeDefaultModel(String value) {
        defaultModel = value;
        driverNameChanged();
    }

    protected void changeVersion(String value) {
        version = value;
        driverNameChanged();
    }

    private void driverNameChanged() {
        if (nameValue != null) {
            nameValue.setValue(getName());
        }
        if (titleValue != null) {
            titleValue.setValue(getDefaultName());
        }
        if (customLabelHintValue != null) {
            customLabelHintValue.setValue(getDefaultName());
        }
    }

    public void setUserName(String value) {
        if (!value.equals(userName)) {
            changeUserName(value);
        }
    }

    protected void updateVendor(String value) {
        if (!value.equals(vendor)) {
            changeVendor(value);
        }
    }

    protected void updateModel(String value) {
        if (!value.equals(model)) {
            changeModel(value);
        }
    }

    protected void updateDefaultModel(String value) {
        if (!value.equals(defaultModel)) {
            changeDefaultModel(value);
        }
    }

    protected void updateVersion(String value) {
        if (!value.equals(version)) {
            changeVersion(value);
        }
    }

    /** The controller's type: the id of the driver it runs, which tells the controllers of one session apart with their index. */
    @Override
    public Object getType() {
        return driverId;
    }

    /** Makes the definition the driver runs from; null when it is gone. */
    protected void changeSource(DriverDefinition newSource) {
        source = newSource;
        onSourceChanged(newSource);
    }

    protected void onSourceChanged(DriverDefinition newSource) {
    }

    /** The definition of the driver the controller runs; null while none is loaded. */
    public DriverDefinition getDescriptor() {
        return source;
    }

    public String[] getNames() {
        return storedNames.clone();
    }

    public void setNames(String[] names) {
        storedNames = names.clone();
    }

    /** The names of the slots the controller's ports are known by. */
    public String[] getSlotNames() {
        return storedNames.clone();
    }

    public String[] getValues() {
        return storedValues.clone();
    }

    public void setValues(String[] values) {
        storedValues = values.clone();
    }

    /**
     * The values the controller's surface starts with: one for each stored value, named after the
     * driver parameter of the same index when the driver declares one.
     */
    public unnamed.SurfaceValue[] getInitialValues() {
        final unnamed.SurfaceValue[] initial = new unnamed.SurfaceValue[storedValues.length];
        for (int i = 0; i < initial.length; i++) {
            final String name = source != null && i < source.getParameterCount() ? source.getParameter(i).getName() : null;
            initial[i] = new unnamed.SurfaceValue(name, storedValues[i]);
        }
        return initial;
    }

    /** Where the documentation of the controller is written. */
    public String getDocumentationPath() {
        return "controller-documentation-" + (driverId != null ? driverId : "unknown");
    }

    public boolean isDocumentationAvailable() {
        return documentationAvailable;
    }

    public void setDocumentationAvailable(boolean available) {
        documentationAvailable = available;
        oscAvailable.setBoolValue(available);
    }

    /** Whether the driver declared OSC messages, so that their documentation can be written. */
    public unnamed.BooleanSetting2 oscAvailable() {
        return oscAvailable;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        if (enabledValue != null && enabledValue.getBoolValue() == disabled) {
            enabledValue.setBoolValue(!disabled);
        }
    }

    /** Suspended while disabled: no driver is started for it. */
    public boolean isSuspended() {
        return disabled;
    }

    public boolean isClosing() {
        return closing;
    }

    public void setClosing(boolean closing) {
        this.closing = closing;
    }

    /** Whether the controller's driver runs (or is being started) in the control surface session. */
    public boolean isDriverActive() {
        return running;
    }

    /** Marks the driver as running or stopped; a change goes through the change hook setRunning. */
    public void setDriverActive(boolean active) {
        if (active != running) {
            setRunning(active);
        }
    }

    public boolean isRemovalRequested() {
        return removalRequested;
    }

    public void setRemovalRequested(boolean requested) {
        removalRequested = requested;
    }

    // The controller's settings as the preferences panel shows and edits them; made on first use.
    private unnamed.SvgIcon nameValue;
    private unnamed.SvgIcon titleValue;
    private unnamed.SvgIcon customLabelValue;
    private unnamed.SvgIcon customLabelHintValue;
    private unnamed.BooleanSetting2 enabledValue;
    private final unnamed.BooleanSetting2 minimized = new unnamed.BooleanSetting2(false);
    private final unnamed.BooleanSetting2 settingsExpanded = new unnamed.BooleanSetting2(false);
    private final unnamed.BooleanSetting2 notificationsEnabled = new unnamed.BooleanSetting2(false);
    private final unnamed.BooleanSetting2 takeoverEnabled = new unnamed.BooleanSetting2(false);
    private final unnamed.BooleanSetting2 oscAvailable = new unnamed.BooleanSetting2(false);

    /** The custom name, or the name made from the driver when there is none. */
    public String getName() {
        return userName.isEmpty() ? getDefaultName() : userName;
    }

    /** The controller's name, following each change of it. */
    public unnamed.LabelValue name() {
        if (nameValue == null) {
            nameValue = new unnamed.SvgIcon(getName());
        }
        return nameValue;
    }

    /** The name of the controller's driver: vendor, model and version. */
    public unnamed.LabelValue title() {
        if (titleValue == null) {
            titleValue = new unnamed.SvgIcon(getDefaultName());
        }
        return titleValue;
    }

    /** The label the user gives the controller; editing it renames the controller. */
    public unnamed.LabelValue customLabel() {
        if (customLabelValue == null) {
            customLabelValue = new unnamed.SvgIcon(userName);
            customLabelValue.addListener(event -> setUserName(String.valueOf(customLabelValue.getValue())));
        }
        return customLabelValue;
    }

    /** Shown in the empty label field: the name the controller has without a label. */
    public unnamed.LabelValue customLabelHint() {
        if (customLabelHintValue == null) {
            customLabelHintValue = new unnamed.SvgIcon(getDefaultName());
        }
        return customLabelHintValue;
    }

    /**
     * Whether the controller is on; switching it off disables it and stops its driver, switching
     * it on starts its driver again (setActive).
     */
    public unnamed.BooleanSetting2 enabled() {
        if (enabledValue == null) {
            enabledValue = new unnamed.BooleanSetting2(!disabled);
            enabledValue.addListener(event -> {
                if (enabledValue.getBoolValue() == disabled) {
                    setDisabled(!enabledValue.getBoolValue());
                    setActive(!disabled);
                }
            });
        }
        return enabledValue;
    }

    /** Whether the panel shows only the controller's header strip. */
    public unnamed.BooleanSetting2 minimized() {
        return minimized;
    }

    private final com.drarovan.ramona.core.ItemList usbDeviceSlots = new com.drarovan.ramona.core.ItemList();
    /** The member the controller's setting categories are held under, a list (which expressions count). */
    public static final String PREFERENCE_CATEGORIES = "preference_categories";

    /** The slots the controller's USB devices are assigned to (UsbDeviceSlot items), in order. */
    public com.drarovan.ramona.core.ItemList usbDeviceSlots() {
        return usbDeviceSlots;
    }

    /** The controller's settings, in titled groups (SettingsCategory items), in the order shown. */
    public com.drarovan.ramona.core.ItemList settingCategories() {
        return new com.drarovan.ramona.core.ItemList(getAttached(PREFERENCE_CATEGORIES).toArray());
    }

    @Override
    protected List<Object> getListKeys() {
        return Collections.<Object>singletonList(PREFERENCE_CATEGORIES);
    }

    public unnamed.BooleanSetting2 settingsExpanded() {
        return settingsExpanded;
    }

    /** Whether the driver's messages and the objects it changes are shown (its trace). */
    public unnamed.BooleanSetting2 notificationsEnabled() {
        return notificationsEnabled;
    }

    public boolean isLogging() {
        return notificationsEnabled.getBoolValue();
    }

    /** Whether controls take over a value only once they reach it. */
    public unnamed.BooleanSetting2 takeoverEnabled() {
        return takeoverEnabled;
    }

    // The extensions the controller can run instead of its default definition, and the one chosen.
    private final List<unnamed.ControllerExtension> extensions = new ArrayList<>();
    private unnamed.ControllerExtension extension;
    private final unnamed.BooleanSetting2 extensionSelectable = new unnamed.BooleanSetting2(false);

    /** The definition the controller runs by default: the one its driver declares. */
    public unnamed.ControllerDefinition defaultDefinition() {
        if (source == null) {
            return null;
        }
        return new unnamed.ControllerDefinition(source.getUuid(), source.getVendor(), source.getModel(), null, null,
            source.getInputCount(), source.getOutputCount(), 0, source.usesBetaApi(), false, null);
    }

    /** The extensions that can be chosen for the controller. */
    public List<unnamed.ControllerExtension> extensions() {
        return Collections.unmodifiableList(extensions);
    }

    /** The chosen extension, or null while the default definition is used. */
    public unnamed.ControllerExtension getExtension() {
        return extension;
    }

    /** Runs the controller with the extension instead of its default definition. */
    public void setExtension(unnamed.ControllerExtension extension) {
        assert extension == null || extensions.contains(extension);
        this.extension = extension;
    }

    /** Whether there is an extension to choose (the chooser is shown only then). */
    public unnamed.BooleanSetting2 extensionSelectable() {
        extensionSelectable.setBoolValue(!extensions.isEmpty());
        return extensionSelectable;
    }

    /** The number of the controller among those of the same driver: 0 for the first. */
    public int getIndex() {
        return index;
    }

    /** The controller's id in its control surface session. */
    public int getId() {
        return index;
    }

    /** The id of the driver the controller runs. */
    public UUID getUuid() {
        return getPluginId();
    }

    /** An enabled controller is not disabled. */
    public boolean isEnabled() {
        return !disabled;
    }

    public void setEnabled(boolean enabled) {
        setDisabled(!enabled);
    }

    /** Takes in a change of the settings: the driver reloads when it needs to. */
    public abstract void markChanged();

    /** Starts or stops the controller. */
    public void setActive(boolean active) {
        setRunning(active);
    }

    protected void setRunning(boolean value) {
        running = value;
    }

    // Slots, senders and attribute maps

    public List getNameSlots() {
        return Collections.unmodifiableList(nameSlots);
    }

    public int getNameSlotCount() {
        return nameSlots.size();
    }

    public SettingSlot getNameSlot(int i) {
        return (SettingSlot) nameSlots.get(i);
    }

    public void addNameSlot(SettingSlot slot) {
        nameSlots.add(slot);
    }

    /** Removes the slot; with dispose set it cannot be used again. */
    public void removeNameSlot(SettingSlot slot, boolean dispose) {
        nameSlots.remove(slot);
        if (dispose) {
            slot.dispose();
        }
    }

    public List getValueSlots() {
        return Collections.unmodifiableList(valueSlots);
    }

    public int getValueSlotCount() {
        return valueSlots.size();
    }

    public SettingSlot getValueSlot(int i) {
        return (SettingSlot) valueSlots.get(i);
    }

    public void addValueSlot(SettingSlot slot) {
        valueSlots.add(slot);
    }

    public void removeValueSlot(SettingSlot slot, boolean dispose) {
        valueSlots.remove(slot);
        if (dispose) {
            slot.dispose();
        }
    }

    public List getParameterSlots() {
        return Collections.unmodifiableList(parameterSlots);
    }

    public int getParameterSlotCount() {
        return parameterSlots.size();
    }

    public ParameterSlot getParameterSlot(int i) {
        return (ParameterSlot) parameterSlots.get(i);
    }

    public void addParameterSlot(ParameterSlot slot) {
        parameterSlots.add(slot);
    }

    public void removeParameterSlot(ParameterSlot slot, boolean dispose) {
        parameterSlots.remove(slot);
        if (dispose) {
            slot.dispose();
        }
    }

    public List getSenders() {
        return Collections.unmodifiableList(senders);
    }

    public int getSenderCount() {
        return senders.size();
    }

    public void addSender(NoteInputSender sender) {
        insertSender(sender, senders.size());
    }

    public void insertSender(NoteInputSender sender, int indexInOwner) {
        senders.add(indexInOwner, sender);
    }

    public void removeAllSenders() {
        senders.clear();
    }

    public List getAttributeMaps() {
        return Collections.unmodifiableList(attributeMaps);
    }

    public void addAttributeMap(AttributeMap map) {
        attributeMaps.add(map);
    }

    /** The note inputs of the controller: its note input senders. */
    @Override
    public int getNoteInputCount() {
        return senders.size();
    }

    @Override
    public NoteInput getNoteInput(int index) {
        return (NoteInputSender) senders.get(index);
    }

    @Override
    public List getNoteInputs() {
        return getSenders();
    }

    // MIDI port slots: one for each input and output the driver declares

    private final List midiInputSlots = new ArrayList();
    private final List midiOutputSlots = new ArrayList();

    /** The slots a MIDI input port is chosen for, one for each input of the driver. */
    public List midiInputSlots() {
        fitPortSlots(midiInputSlots, source != null ? source.getInputCount() : 0, "Input ");
        return midiInputSlots;
    }

    /** The slots a MIDI output port is chosen for, one for each output of the driver. */
    public List midiOutputSlots() {
        fitPortSlots(midiOutputSlots, source != null ? source.getOutputCount() : 0, "Output ");
        return midiOutputSlots;
    }

    /** The names of the ports chosen for the inputs, in slot order; null where none is chosen. */
    public String[] getInputNames() {
        return portNames(midiInputSlots());
    }

    /** The names of the ports chosen for the outputs, in slot order; null where none is chosen. */
    public String[] getOutputNames() {
        return portNames(midiOutputSlots());
    }

    /**
     * Adds or drops slots at the end, so those that stay keep their index and their choice. A port
     * chosen for a slot of settings in a group changes them (markChanged), which starts their driver
     * once every port is chosen.
     */
    private void fitPortSlots(List slots, int count, String prefix) {
        while (slots.size() < count) {
            final PortSlot slot = new PortSlot(prefix + (slots.size() + 1));
            slot.selectedPort().addListener(event -> {
                if (getParent() != null) {
                    markChanged();
                }
            });
            slots.add(slot);
        }
        while (slots.size() > count) {
            slots.remove(slots.size() - 1);
        }
    }

    private static String[] portNames(List slots) {
        final String[] names = new String[slots.size()];
        for (int i = 0; i < names.length; i++) {
            final Object port = ((PortSlot) slots.get(i)).selectedPort().getValue();
            names[i] = port == null ? null : String.valueOf(port);
        }
        return names;
    }


    private final List routeSlots = new ArrayList();
    private final List attachedDevices = new ArrayList();

    /** The slot of the driver's input i. */
    public PortSlot getParamSlot(int i) {
        return (PortSlot) midiInputSlots().get(i);
    }

    /** The slot of the driver's output i. */
    public PortSlot getOutputSlot(int i) {
        return (PortSlot) midiOutputSlots().get(i);
    }

    /** The slot of the driver's route i, made when it is asked for the first time. */
    public PortSlot getGroupSlot(int i) {
        while (routeSlots.size() <= i) {
            routeSlots.add(new PortSlot("Route " + (routeSlots.size() + 1)));
        }
        return (PortSlot) routeSlots.get(i);
    }

    /** Makes the other part of the controller's group run through these settings too. */
    public void attachDevice(unnamed.SlotSpec other) {
        if (!attachedDevices.contains(other)) {
            attachedDevices.add(other);
        }
    }

    /** Whether the spec is the controller these settings run, or a part attached to it. */
    public boolean containsDevice(unnamed.SlotSpec spec) {
        if (attachedDevices.contains(spec)) {
            return true;
        }
        return spec.getDevice() == source && java.util.Arrays.equals(spec.getInputNames(), getInputNames())
            && java.util.Arrays.equals(spec.getOutputNames(), getOutputNames());
    }
}
