package unnamed;

import com.drarovan.flt.device.DeviceType;
import com.drarovan.flt.document.core.master.device.DeviceSpec;
import com.drarovan.flt.document.core.master.device.NestedDeviceChainContainerType;
import com.drarovan.ramona.core.Group;

import java.util.Collections;
import java.util.List;

/**
 * The type of a device preset document, and the values a preset of it holds. Subclasses add their
 * defaults and properties through addDefaults, populateProperties and onInit, and name the class
 * of the device a preset creates.
 */
public class DevicePreset extends NestedDeviceChainContainerType implements DeviceSpec, SerializedDocument, PresetDocument {

    /** The properties every device preset has. */
    public static final List DEFAULT_PROPERTIES = Collections.unmodifiableList(java.util.Arrays.asList(
        "preset_id", "preset_name", "creator", "tags", "device_type"));

    protected DevicePreset(String name, int schemaId) {
        super(name, schemaId);
    }

    @Override
    public void setup() {
        super.setup();
        addDefaults();
    }

    @Override
    protected void collectAttributes(List attributes) {
        super.collectAttributes(attributes);
        populateProperties(attributes);
    }

    @Override
    public void finish() {
        super.finish();
        onInit();
    }

    public void addDefaults() {
    }

    protected void populateProperties(List properties) {
    }

    public void onInit() {
    }

    public void setProperty(String key, Object value) {
        setAttribute(key, value);
    }

    public Object getProperty(String key) {
        return getAttribute(key);
    }

    /** The class of the device a preset of this type creates. */
    public Class getDeviceClass() {
        return Group.class;
    }

    /** False for presets whose devices the audio engine does not run. */
    public boolean isEngine() {
        return !Boolean.TRUE.equals(getAttribute("not_engine"));
    }

    public String getTypeName() {
        return getName();
    }

    /**
     * A new device of the preset's device class.
     */
    protected Group createNode() {
        try {
            return (Group) getDeviceClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create a " + getDeviceClass().getName(), e);
        }
    }

    public DeviceType getDeviceType() {
        return (DeviceType) getProperty("device_type");
    }

    public String getPresetId() {
        return (String) getProperty("preset_id");
    }

    public String getPresetName() {
        return (String) getProperty("preset_name");
    }

    public String getPresetHash() {
        return (String) getProperty("preset_hash");
    }

    /** The hash of the preset's contents, read back by getPresetHash. */
    public void setHash(String hash) {
        setProperty("preset_hash", hash);
    }

    /** The metadata the device keeps for its preset (creator, tags, ...). */
    public void setMetadata(Object metadata) {
        setProperty("metadata", metadata);
    }

    public void setShortId(Object shortId) {
        setProperty("short_id", shortId);
    }

    public String getPresetUrl() {
        return (String) getProperty("preset_url");
    }

    public String getFileSpec() {
        return (String) getProperty("file_spec");
    }

    public String getCreator() {
        return (String) getProperty("creator");
    }

    public List getTags() {
        final Object tags = getProperty("tags");
        return tags instanceof List ? (List) tags : Collections.emptyList();
    }

    public List getParameters() {
        final Object parameters = getProperty("parameters");
        return parameters instanceof List ? (List) parameters : Collections.emptyList();
    }

    public ModulationData getModulationData() {
        return (ModulationData) getProperty("modulation_data");
    }

    public Object getMappings() {
        return getProperty("mappings");
    }

    public Object getPresetState() {
        return getProperty("preset_state");
    }

    public Object getReferenceFlags() {
        return getProperty("reference_flags");
    }

    public Object getVoiceMode() {
        return getProperty("voice_mode");
    }

    public boolean isPolyphonic() {
        return Boolean.TRUE.equals(getProperty("polyphonic"));
    }

    public boolean isParallel() {
        return Boolean.TRUE.equals(getProperty("parallel"));
    }

    public List getNameMappings() {
        final Object mappings = getProperty("name_mappings");
        return mappings instanceof List ? (List) mappings : Collections.emptyList();
    }

    public int getNameMappingCount() {
        return getNameMappings().size();
    }


    // DeviceSpec: the values a device made from this preset type starts with, kept as properties.

    public com.drarovan.flt.document.core.master.device.DeviceDescriptor getDescriptor() {
        return (com.drarovan.flt.document.core.master.device.DeviceDescriptor) getProperty("descriptor");
    }

    public String getCategory() {
        return (String) getProperty("category");
    }

    public Object getParent() {
        return getProperty("parent");
    }

    public int getVersion() {
        return intProperty("version");
    }

    public int getSlot() {
        return intProperty("slot");
    }

    public com.drarovan.flt.document.core.master.device.DeviceSpecFlags getFlags() {
        return new com.drarovan.flt.document.core.master.device.DeviceSpecFlags(intProperty("state_flags"));
    }

    public Object getOptions() {
        return getProperty("options");
    }

    public com.drarovan.flt.document.core.master.device.DeviceBinding getBinding() {
        return new com.drarovan.flt.document.core.master.device.DeviceBinding(getProperty("binding_holder"), getProperty("binding_key"));
    }

    public com.drarovan.flt.document.core.master.device.DeviceCatalog getCatalog() {
        Object catalog = getProperty("catalog");
        if (catalog == null) {
            catalog = new com.drarovan.flt.document.core.master.device.DeviceCatalog(null);
            setProperty("catalog", catalog);
        }
        return (com.drarovan.flt.document.core.master.device.DeviceCatalog) catalog;
    }

    public int getIndex() {
        return intProperty("index");
    }

    public com.drarovan.flt.document.core.master.device.DeviceSourceSpec getSource() {
        return new com.drarovan.flt.document.core.master.device.DeviceSourceSpec(getProperty("source"));
    }

    public Object getFormat() {
        return getProperty("format");
    }

    public Object getSize() {
        return getProperty("size");
    }

    /** The layout a device made from the preset starts with: the one the preset keeps, or none. */
    @Override
    public PeerLayout getLayout() {
        final Object layout = getProperty("layout");
        return layout instanceof PeerLayout ? (PeerLayout) layout : null;
    }

    public Object getTarget() {
        return getProperty("target");
    }

    public Object createCallback() {
        return getProperty("callback");
    }

    public Object createInfo() {
        return getProperty("info");
    }

    public Object createExtra() {
        return getProperty("extra");
    }

    private int intProperty(String key) {
        final Object value = getProperty(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    // The preset as the document a device saves (ChainDevice.createPresetDocument): whether the
    // files it refers to are attached or embedded when it is written, and its values let go of.

    private boolean attachFiles;
    private boolean embedFiles;

    /** This preset, when it is of the type asked for; else null. */
    @Override
    public Object as(final Class type) {
        return type.isInstance(this) ? this : null;
    }

    /** Lets go of the values the preset holds. */
    @Override
    public void dispose() {
        clearAttributes();
    }

    @Override
    public boolean hasAttachedFiles() {
        return attachFiles;
    }

    @Override
    public boolean hasEmbeddedFiles() {
        return embedFiles;
    }

    @Override
    public void setAttachFiles(final boolean attach) {
        attachFiles = attach;
    }

    @Override
    public void setEmbedFiles(final boolean embed) {
        embedFiles = embed;
    }
}
