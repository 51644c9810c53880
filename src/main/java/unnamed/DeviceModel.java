package unnamed;

import com.drarovan.flt.device.DeviceHandle;
import com.drarovan.flt.device.DeviceReference;
import com.drarovan.flt.document.core.master.device.DeviceDescriptor;
import com.drarovan.flt.document.core.master.device.DeviceSpec;

import java.util.Set;
import com.drarovan.ramona.core.Reference;

public class DeviceModel extends DeviceBase implements ConversionState
{
    /**
     * Initializes then builds, and only returns a device that passes isValid when assertions are
     * on.
     */
    public static DeviceModel create(final String uuid, final DeviceSpec spec, final Reference transactionKind)
    {
        final DeviceModel device = new DeviceModel();
        device.initialize(uuid, spec, transactionKind);
        device.build();
        assert Asserts.check(device.isValid());
        return device;
    }


    protected DeviceModel()
    {
    }


    protected final void initialize(final String uuidString, final DeviceSpec spec, final Reference transactionKind)
    {
        final DeviceDescriptor descriptor = spec.getDescriptor();
        assert Asserts.check(descriptor != null);

        // The binding, catalog reference and source are all resolved with the same transaction
        // kind passed in.
        super.initializeBase(uuidString, spec.getCategory(), descriptor.getId(), spec.getParent(), descriptor.getFlags(), descriptor.getKind(), spec.getVersion(), spec.getSlot(),
            spec.getFlags().getState(), spec.getOptions(), spec.getBinding().getRef(transactionKind), spec.getCatalog().getOwner().createRef(spec, transactionKind), spec.getIndex(),
            spec.getSource().resolve(transactionKind), spec.getFormat(), spec.getLayout(), spec.getSize());

        // Parameter owners are created from the descriptor, so the descriptor must be non-null
        // here.
        this.initializeTarget(spec.getTarget(), ParameterOwnerFactory.create(descriptor, transactionKind));
        this.callback = spec.createCallback();
        this.info = spec.createInfo();
        this.extra = spec.createExtra();
    }


    public DeviceHandle getDeviceHandle()
    {
        // Creates a new handle on every call, with 0 as the second argument.
        return new DeviceHandle(this.handle, 0);
    }


    @Override
    public void collectInto(final Set set)
    {
        this.listeners.collectInto(set);
    }


    /**
     * Unregisters every registry entry for this device first, then the device itself.
     */
    public void release()
    {
        com.drarovan.ramona.core.ObjectRegistry.create(this, DeviceModel.class, null).forEach(DeviceModel::unregisterFromManager);
        this.unregisterFromManager();
    }


    /**
     * Any failure from the undo registry is swallowed, so release always goes on to the next
     * entry.
     */
    private void unregisterFromManager()
    {
        try
        {
            UndoRegistry.getInstance().remove(this.getKey());
        }
        catch (final Exception e)
        {
            // ignored
        }
    }


    @Override
    public DeviceReference getView()
    {
        return this.getDeviceHandle();
    }


    // Panel state (DeviceBasePanel): display state, frame styles, modulators and modulator slot.
    private final DeviceDisplayModel displayState = new DeviceDisplayModel();
    private final DeviceModulators modulators = new DeviceModulators();
    private Object backgroundStyle;
    private Object borderStyle;
    private Object headerStyle;
    private Object accentStyle;
    private ModulatorSlot modulatorSlot;
    /** The switch controller a view of the device drives (DeviceViewAdapter). */
    private BoolSwitchController switchController;


    public DeviceDisplayState getDisplayState()
    {
        return this.displayState;
    }


    /** Sets the four styles the device's panel frame is drawn with. */
    public void setFrameStyles(final Object background, final Object border, final Object header, final Object accent)
    {
        this.backgroundStyle = background;
        this.borderStyle = border;
        this.headerStyle = header;
        this.accentStyle = accent;
    }


    public Object getBackgroundStyle()
    {
        return this.backgroundStyle;
    }


    public Object getBorderStyle()
    {
        return this.borderStyle;
    }


    public Object getHeaderStyle()
    {
        return this.headerStyle;
    }


    public Object getAccentStyle()
    {
        return this.accentStyle;
    }


    public DeviceModulators getModulators()
    {
        return this.modulators;
    }


    public BoolSwitchController getSwitchController()
    {
        return this.switchController;
    }


    public ModulatorSlot getModulatorSlot()
    {
        return this.modulatorSlot;
    }


    /** Sets the modulator slot; the state listeners get the (new, old) pair. */
    public void setModulatorSlot(final ModulatorSlot slot)
    {
        final ModulatorSlot old = this.modulatorSlot;
        this.modulatorSlot = slot;
        if( old != slot )
            this.listeners.fire(new ValuePair3(this, slot, old));
    }


    /** The name the device was given, else its category. */
    public String getName()
    {
        final String name = this.getAssignedName();
        return name != null ? name : this.getCategory();
    }


    /** Who made the content the device was loaded from (its source's creator); empty when the source names none. */
    public String getCreator()
    {
        final Object source = this.getSource();
        final String creator = source instanceof com.drarovan.flt.document.core.master.device.Source
            ? ((com.drarovan.flt.document.core.master.device.Source) source).getCreator() : null;
        return creator != null ? creator : "";
    }


    /** The path of the preset file the device refers to; empty while it refers to none. */
    private String presetFilePath = "";

    /** The path of the preset file the device refers to, empty when it has none. */
    public String getPresetFileRef()
    {
        return this.presetFilePath;
    }

    /** Makes the device refer to the preset file at the path (a packaged device's file). */
    public void setFilePath(final String path)
    {
        this.presetFilePath = path != null ? path : "";
    }

    /** The id of the device's kind: its descriptor's id, or null before it is initialized. */
    public com.drarovan.flt.device.DeviceId getDeviceId()
    {
        final java.util.UUID id = this.getDescriptorId();
        return id != null ? new com.drarovan.flt.device.DeviceId(id) : null;
    }


    // Remote control pages (RemoteControlPagesPanel): the device's pages by the list they come
    // from, and the bank that steps through all of them.
    private final RemoteControlPageList presetPages = new RemoteControlPageList(this, true);
    private final RemoteControlPageList devicePages = new RemoteControlPageList(this, false);
    private final RemoteControlPageList pluginPages = new RemoteControlPageList(this, false);
    private final RemoteControlPageList chainSelectorPages = new RemoteControlPageList(this, false);
    private final RemoteControlPageList modulePages = new RemoteControlPageList(this, false);
    private final RemoteControlPageList modulatorPages = new RemoteControlPageList(this, false);
    private final RemoteControlPageBank pageBank = new RemoteControlPageBank(this, presetPages, pluginPages, devicePages,
        chainSelectorPages, modulePages, modulatorPages);

    public RemoteControlPageBank getTrackContainer()
    {
        return this.pageBank;
    }

    /** The pages the device's preset adds, which the user may change. */
    public RemoteControlPageList getPageStore()
    {
        return this.presetPages;
    }

    public RemoteControlPageList presetPages()
    {
        return this.presetPages;
    }

    public RemoteControlPageList devicePages()
    {
        return this.devicePages;
    }

    public java.util.stream.Stream pluginPages()
    {
        return this.pluginPages.stream();
    }

    public java.util.stream.Stream chainSelectorPages()
    {
        return this.chainSelectorPages.stream();
    }

    public java.util.stream.Stream modulePages()
    {
        return this.modulePages.stream();
    }

    public java.util.stream.Stream modulatorPages()
    {
        return this.modulatorPages.stream();
    }


    /**
     * Readies a device model read from a document file: one that was read rather than made with
     * create() has not run its set-up steps yet, so they run now (DocumentLoader).
     */
    public void onLoaded()
    {
        if( !this.isConstructed() )
            this.build();
    }
}
