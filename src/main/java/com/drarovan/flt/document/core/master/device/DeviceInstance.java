package com.drarovan.flt.document.core.master.device;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import unnamed.DecimalParameter;
import unnamed.DeviceRegistry;
import unnamed.DrumPadChain;
import unnamed.MultisampleContainer;
import unnamed.ReadContext;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.flt.device.DeviceType;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;
import com.drarovan.ramona.core.Group;

/**
 * A device made from its description, such as the layer devices the application creates itself,
 * or read from a device file: a device of a type (the id of the device it is an instance of), with
 * its name and its parameter values (the numbers and texts it keeps as properties). It holds no
 * nested chains, no modulators of its own and no grid of values; what it does is what its type
 * runs in the audio engine.
 */
public class DeviceInstance extends NativeDeviceNode implements ReadContext {

    private DeviceDescriptor descriptor;
    private final unnamed.ModuleContainer core = new unnamed.ModuleContainer();
    private DeviceType deviceType;
    private boolean availableInBrowser = true;
    private String[] info = new String[0];

    /**
     * The device of the given id, loaded from its device file.
     */
    public static DeviceInstance create(UUID id) throws SerializationException, IOException, DeviceNotFoundException {
        return DeviceRegistry.loadDevice(id);
    }

    /** A device of no type yet, as a document's class makes it before it is read. */
    public DeviceInstance() {
        initialize(null, null);
    }

    public DeviceDescriptor getDescriptor() {
        return descriptor;
    }

    protected void setDescriptor(DeviceDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public DeviceType getDeviceType() {
        return deviceType;
    }

    /** Makes the device one of the type: its device id is the type's id, its descriptor the type's. */
    public void setDeviceType(final DeviceType type) {
        this.deviceType = type;
        this.descriptor = type == null ? null : new DeviceDescriptor(DeviceRegistry.getDeviceInfo(type), type, 0);
        setDeviceId(type == null ? "" : type.getId().toString());
    }

    /** Renames the device as it is read or made, outside any edit. */
    public void setName(final String name) {
        renameDevice(name);
        refreshName();
    }

    // ---- the device as a chain device ----

    @Override
    protected void loadDeviceData(final unnamed.DevicePreset devicePreset, final unnamed.LoadContext state) {
        if (devicePreset.getPresetName() != null) {
            setName(devicePreset.getPresetName());
        }
    }

    @Override
    protected void initializeDefaults() {
        clearProperties();
    }

    @Override
    protected unnamed.DevicePreset buildPreset(final unnamed.PresetBuilder aVisitor) {
        final unnamed.DevicePreset preset = new unnamed.DevicePreset(getName().isEmpty() ? defaultName() : getName(), 0) {
        };
        preset.setProperty("device_type", deviceType);
        preset.setProperty("preset_name", getName());
        preset.setProperty("parameters", new ArrayList(getProperties().values()));
        // What a model of the device is made from (DeviceModel.create): its type's description,
        // and the type's name as its category.
        preset.setProperty("descriptor", descriptor);
        preset.setProperty("category", descriptor != null ? descriptor.getInfo().getName() : null);
        return preset;
    }

    /** Changes to the device are made on the document's thread, one at a time. */
    @Override
    public boolean supportsAsyncChanges() {
        return false;
    }

    /** The member a sampler holds its multisample under. */
    private static final String MULTISAMPLE = "multisample";

    /**
     * The multisample that a device of the Sampler type plays, with its zones and groups: held by
     * the device (so its zones lie in the device's project), made empty when it is first asked for;
     * null for a device of another type.
     */
    public MultisampleContainer getMultisample() {
        if (deviceType == null || !CoreDeviceRegistry.samplerDeviceId.equals(deviceType.getId())) {
            return null;
        }
        final List<Group> held = getAttached(MULTISAMPLE);
        if (!held.isEmpty()) {
            return (MultisampleContainer) held.get(0);
        }
        final MultisampleContainer multisample = MultisampleContainer.create();
        multisample.attach(MULTISAMPLE, this);
        return multisample;
    }

    /** A sampler plays the multisample in place of the one it held. */
    public void setMultisample(final MultisampleContainer multisample) {
        for (final Group held : new ArrayList<>(getAttached(MULTISAMPLE))) {
            held.attach(null, null);
        }
        multisample.attach(MULTISAMPLE, this);
    }

    /** The pads of a drum machine, one a key; made when first asked for. */
    private List<DrumPadChain> pads;

    /**
     * The pads of a device of the Drum Machine type, one for each key (0 to 127), whose notes its
     * pads play; null for a device of another type.
     */
    public List<DrumPadChain> getDrumPads() {
        if (deviceType == null || !CoreDeviceRegistry.drumMachineDeviceId.equals(deviceType.getId())) {
            return null;
        }
        if (pads == null) {
            pads = new ArrayList<>();
            for (int key = 0; key < 128; key++) {
                pads.add(new DrumPadChain(this, key));
            }
        }
        return pads;
    }

    /** The device keeps no contents beside its parameters. */
    @Override
    protected void createContents() {
    }

    /**
     * Each number the device keeps is a parameter of the device, held under the number's key, so
     * that model paths and expressions name it; a parameter whose number is gone is let go.
     */
    @Override
    protected void onPropertiesChanged() {
        final Map properties = getProperties();
        for (final Group held : getAllAttached()) {
            if (held instanceof DecimalParameter && !(properties.get(held.getParentKey()) instanceof Number)) {
                held.attach(null, null);
            }
        }
        for (final Object key : properties.keySet()) {
            if (properties.get(key) instanceof Number && getAttached(key).isEmpty()) {
                DecimalParameter.create(key.toString()).attach(key, this);
            }
        }
    }

    /** The device shows no parameters made from others. */
    @Override
    public VirtualParameterSet getVirtualParameters() {
        return null;
    }

    /** The device keeps no automation curves of its own. */
    @Override
    public void collectAutomationCurves(final Set curves) {
    }

    /** The container of the device's parts; the device holds none. */
    @Override
    public unnamed.ModuleContainer getCore() {
        return core;
    }

    /** The device holds no child devices. */
    @Override
    public ChildContainer getChildContainer() {
        return null;
    }

    /** The device has no named inputs beside its main one. */
    @Override
    public DeviceInput getInput(final String inputName) {
        return null;
    }

    /** A device is available while it has a type that a device file can be found for. */
    @Override
    public boolean isAvailable() {
        return deviceType != null && availableInBrowser;
    }

    @Override
    public void setAvailableInBrowser(final boolean isEnabled) {
        this.availableInBrowser = isEnabled;
    }

    // ---- the device as a container of the document ----

    /** The device holds no nested chains, so it takes no child devices. */
    @Override
    public void addChild(final unnamed.TrackContainer container, final unnamed.Completion completion) {
        completion.onFailure(new UnsupportedOperationException(getName() + " holds no devices"));
    }

    /** Gives the target this device's name and parameter values. */
    @Override
    public void copyTo(final unnamed.TrackContainer target, final unnamed.Completion completion) {
        if (!(target instanceof DeviceInstance) || !((DeviceInstance) target).isSameType(this)) {
            completion.onFailure(new IllegalArgumentException("Not the same device"));
            return;
        }
        ((DeviceInstance) target).setName(getName());
        ((DeviceInstance) target).putProperties(getProperties());
        completion.onSuccess();
    }

    /**
     * Puts the devices into this device's chain right after it, copies of them when copy is set;
     * a device in no chain takes none.
     */
    @Override
    public void pasteDevices(final List devices, final boolean copy, final unnamed.Completion completion) {
        final DeviceChain chain = getDeviceChain();
        if (chain == null) {
            completion.onFailure(new IllegalStateException(getName() + " is in no chain"));
            return;
        }
        chain.pasteDevices(devices, chain.indexOf(this) + 1, copy, completion);
    }

    @Override
    public boolean isExclusive() {
        return false;
    }

    /** Back to the device's defaults: no parameter keeps a value of its own. */
    @Override
    public void reset() {
        initializeDefaults();
    }

    @Override
    public String[] getNames() {
        return new String[0];
    }

    @Override
    public unnamed.ChildLookup findChild(final String name) {
        return null;
    }

    @Override
    public unnamed.ParamSet getParams() {
        return null;
    }

    @Override
    public unnamed.ParamSetView getParamView(final unnamed.ParamSet params) {
        return null;
    }

    @Override
    public unnamed.Target lookup(final String target) {
        return null;
    }

    @Override
    public unnamed.NestedDeviceChain getItem(final int idx) {
        return null;
    }

    @Override
    public unnamed.NestedDeviceChain getItemByName(final String name) {
        return null;
    }

    @Override
    public unnamed.TrackSlot getSlot(final int idx) {
        return null;
    }

    @Override
    public boolean holds(final unnamed.NestedDeviceChain item) {
        return false;
    }

    /** Keeps what is known of the device: its name, vendor, category, version and comment. */
    @Override
    public void setInfo(final String deviceName, final String vendor, final String category, final String version, final String comment) {
        this.info = new String[] {deviceName, vendor, category, version, comment};
    }

    @Override
    public unnamed.ContainerInfo getContainerInfo() {
        return info.length == 0 ? null : new unnamed.ContainerInfo() {
            @Override
            public String toString() {
                return String.join(", ", info);
            }
        };
    }

    @Override
    public unnamed.TrackLink linkTo(final unnamed.TrackContainer container) {
        return null;
    }

    @Override
    public void setCallback(final unnamed.ResultCallback callback) {
    }

    @Override
    public unnamed.DeviceSettings getSettings() {
        return null;
    }

    /** The device is drawn in the colours of what encloses it. */
    @Override
    public unnamed.DeviceTheme getTheme() {
        final unnamed.ColorSource enclosing = getEnclosing();
        return new unnamed.DeviceTheme() {
            @Override
            public unnamed.ColorSource getBackgroundColor() {
                return enclosing;
            }

            @Override
            public unnamed.ColorSource getHeaderColor() {
                return enclosing;
            }

            @Override
            public unnamed.ColorSource getTintColor() {
                return enclosing;
            }
        };
    }

    @Override
    public unnamed.DisplaySettings getDisplaySettings() {
        return unnamed.DisplaySettings.getShared();
    }

    /** Loads the device file at the path in place of this device. */
    @Override
    public void loadPreset(final String path) {
        openDeviceFile(path, null);
    }

    @Override
    public void registerActions(final unnamed.ActionRegistry registry) {
    }

    @Override
    public unnamed.Device2 toDevice2() {
        return getMeta();
    }

    @Override
    public boolean isLinked() {
        return false;
    }

    // ---- the device as a parameter source: it has no grid of values ----

    @Override
    public int getByteValue() {
        return 0;
    }

    @Override
    public void addByteListener(final unnamed.EventListener listener) {
    }

    @Override
    public void removeByteListener(final unnamed.EventListener listener) {
    }

    @Override
    public String getLabel() {
        return getName();
    }

    @Override
    public int getIntValue() {
        return 0;
    }

    @Override
    public void addIntListener(final unnamed.EventListener listener) {
    }

    @Override
    public void removeIntListener(final unnamed.EventListener listener) {
    }

    @Override
    public float[] getFloatValues() {
        return new float[0];
    }

    @Override
    public void addFloatValuesListener(final unnamed.EventListener listener) {
    }

    @Override
    public void removeFloatValuesListener(final unnamed.EventListener listener) {
    }

    @Override
    public void setIndexedValue(final int firstIndex, final int secondIndex, final float value) {
        throw new IndexOutOfBoundsException("The device has no grid of values");
    }

    /** Deletes the device: takes it out of its chain. */
    @Override
    public void delete() {
        removeFromChain();
    }

    // The device under the types of its chain: its type descriptor for the kinds of types, itself
    // for the kinds of model objects, and no handle of a parameter.

    @Override
    public unnamed.DetectorBase getDomainContext() {
        return getMeta();
    }

    @Override
    public unnamed.BaseComponent getSelfHandle() {
        return null;
    }

    @Override
    public unnamed.Device2 getTextContext() {
        return getMeta();
    }

    @Override
    public com.drarovan.ramona.core.Context2 getRamonaHandle() {
        return this;
    }

    @Override
    public unnamed.ContextAlt getDomainAlt() {
        return getMeta();
    }

    @Override
    public unnamed.SourceAlt getSourceAlt() {
        return null;
    }

    @Override
    public unnamed.TextContext getTypeContext() {
        return getMeta();
    }

    @Override
    public unnamed.BaseHandle getBaseHandle() {
        return null;
    }

    @Override
    public unnamed.Track4 getEfuContext() {
        return getMeta();
    }

    @Override
    public unnamed.BaseObject getUdHandle() {
        return this;
    }

    @Override
    public com.drarovan.ramona.core.Group getGigHandle() {
        return this;
    }

    @Override
    public unnamed.Clip2 getBwpContext() {
        return getMeta();
    }

    // ---- the device in a document ----

    private static final com.drarovan.base.serial.KeyToken PARAMETERS = new com.drarovan.base.serial.KeyToken("parameters");

    /** The class of the object that holds a device's parameter values. */
    private static final String PARAMETERS_CLASS = "float_core.device_parameters";

    /**
     * Writes the device's own state, in a project or a device document alike: its type, its name
     * and each parameter's value, by the parameter's name, in an object of its own. The device
     * keeps all of it itself, so no contents or preset snapshot are written for it.
     */
    @Override
    public void write(final com.drarovan.ramona.serial.DocumentWriter writer) {
        writer.write("device_type", deviceType != null ? deviceType.getId() : null);
        writer.write("name", getName());
        final unnamed.DocumentRewriter parameters = new unnamed.DocumentRewriter(new com.drarovan.base.serial.NameToken(PARAMETERS_CLASS));
        for (final Object entry : getProperties().entrySet()) {
            final java.util.Map.Entry parameter = (java.util.Map.Entry) entry;
            parameters.put(new com.drarovan.base.serial.KeyToken(parameter.getKey().toString()), parameter.getValue());
        }
        writer.getObject().setChild(PARAMETERS, parameters);
    }

    /** Reads what write wrote: the type, the name and the parameter values (numbers or texts). */
    @Override
    public void readFrom(final com.drarovan.ramona.serial.DocumentReader reader) {
        final Object type = reader.read("device_type");
        if (type instanceof UUID) {
            setDeviceType(new DeviceType((UUID) type));
        }
        setName(reader.readString("name", ""));
        final unnamed.SerialValue parameters = reader.getObject().getProperty(PARAMETERS);
        if (parameters != null && parameters.getValue() instanceof unnamed.DocumentRewriter) {
            final java.util.Map values = new java.util.LinkedHashMap();
            for (final Object property : ((unnamed.DocumentRewriter) parameters.getValue()).getProperties()) {
                final unnamed.SerialValue parameter = (unnamed.SerialValue) property;
                final Object value = parameter.getValue();
                values.put(new unnamed.PropertyKey(parameter.getKey().getKey()),
                    value instanceof Number ? (Object) ((Number) value).doubleValue() : String.valueOf(value));
            }
            putProperties(values);
        }
    }
}
