package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.device.DeviceInterface;
import com.drarovan.flt.device.PluginDevice;
import com.drarovan.flt.document.core.iface.DeviceSlot3;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.library.metadata.master.PluginBundleMetadata;
import com.drarovan.flt.library.metadata.master.PluginDescriptor;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;
import com.drarovan.ramona.core.Group;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DeviceType;
import unnamed.Metadata;
import unnamed.ModulationTarget;
import unnamed.PluginDocument;
import unnamed.PluginMetadataRegistry;
import unnamed.PluginType;
import unnamed.PortFacet;
import unnamed.PresetSlot;
import unnamed.Project;
import unnamed.Property;
import unnamed.StateFileFormat;
import unnamed.TextContext;
import unnamed.Vst3Format;

/**
 * The device a plug-in file gives a device chain: the chain's node of the file's first plug-in,
 * named after it, that holds the plug-in device (its {@link Plugin}). Once the node is in a
 * project the plug-in takes its metadata, and while the project is on the engine its load goes
 * to the plug-in host (a stand-in that loads no plug-in: see PluginDeviceBase).
 */
public class PluginFileDevice extends PluginChainDevice {

    private final Plugin plugin = new Plugin();
    private PluginDescriptor metadata;

    /** The device of the first plug-in of the file, as the program's metadata readers read it. */
    public static PluginFileDevice create(final File file) throws CouldNotReadMetadataException {
        final Metadata read = PluginMetadataRegistry.getFullResolver().readMetadata(file);
        final Object first = read instanceof PluginBundleMetadata && ((PluginBundleMetadata) read).getPluginCount() > 0
            ? ((PluginBundleMetadata) read).getPlugin(0) : read;
        if (!(first instanceof PluginDescriptor)) {
            throw new CouldNotReadMetadataException("No plug-in found in " + file);
        }
        final PluginFileDevice device = new PluginFileDevice();
        device.metadata = (PluginDescriptor) first;
        device.setName(device.metadata.getName());
        device.plugin.initMissing(device.metadata.getDeviceType() == DeviceType.NOTE_TO_AUDIO ? PortFacet.NOTE_TO_AUDIO : null,
            device.metadata.getName(), device.metadata.getVendor(), "");
        device.plugin.attach("plugin", device);
        return device;
    }

    @Override
    public AbstractPluginDevice getPlugin() {
        return plugin;
    }

    /** The device as its host runs it: the plug-in it hosts. */
    @Override
    public DeviceInterface getDeviceCore() {
        return plugin.getPluginInfo();
    }

    /** The plug-in lists no parameters of its own until the host reports them. */
    @Override
    public void onParametersChanged() {
        plugin.refresh();
    }

    /**
     * Tells the plug-in when the device comes into a project or leaves it; the first time in one it
     * takes the metadata it was read with.
     */
    @Override
    public void attach(final Object key, final Group parent) {
        final Project before = getProject();
        super.attach(key, parent);
        final Project after = getProject();
        if (before == after) {
            return;
        }
        if (before != null) {
            plugin.onRemovedFromProject(before, true);
        }
        if (after != null) {
            plugin.onAddedToProject(after);
            if (plugin.getPluginKey().isEmpty()) {
                plugin.loadFromMetadata(metadata);
            }
        }
    }

    /** The plug-in device of the node: the plug-in as the engine hosts it, referred to by its file. */
    public final class Plugin extends AbstractPluginDevice {
        private final List devices = new ArrayList();

        /** The plug-in's reference: that of the metadata the device was read with. */
        @Override
        public PluginDevice getPluginInfo() {
            return (PluginDevice) metadata.getDeviceRef();
        }

        /** The format of the plug-in host's requests: VST-3 for a VST-3 file, else VST-2. */
        @Override
        public PluginType getPluginType() {
            return metadata.getFileType() instanceof Vst3Format ? PluginType.VST3 : PluginType.VST2;
        }

        /** The plug-in's state is kept in files of its format's extension. */
        @Override
        public StateFileFormat getStateFormat() {
            return () -> metadata.getFileType().getExtension();
        }

        @Override
        protected void applyMetadata(final PluginDescriptor descriptor) {
            setPluginName(descriptor.getName());
        }

        @Override
        protected void readBody(final PluginDocument document) {
            setPluginName(document.getPluginName());
            setStateFileName(document.getStateFileName());
        }

        /** A plug-in window is DPI aware only where the platform is (Windows), which the plug-in host tells. */
        @Override
        protected boolean checkDpiAwareness(final File file, final boolean scanPlugin) {
            return PluginMetadataRegistry.isDpiAware();
        }

        @Override
        protected AutomatableParameter getParameterAt(final int index) {
            return getParameters().get(index);
        }

        /** The plug-in's parameters are known by their index in the host's list. */
        @Override
        public AutomatableParameter getParamById(final int id) {
            return id >= 0 && id < getParameters().size() ? getParameters().get(id) : null;
        }

        @Override
        public int getParamId(final AutomatableParameter param) {
            return getParameters().indexOf(param);
        }

        @Override
        public boolean usesParamIndexing() {
            return true;
        }

        /** The host gives no parameter's range. */
        @Override
        protected boolean supportsParameterRange() {
            return false;
        }

        @Override
        public String getText() {
            return getPluginName();
        }

        // ---- the plug-in as the chain of the devices of its output chains ----

        @Override
        public DeviceSlot3 getHead() {
            return devices.isEmpty() || !(devices.get(0) instanceof DeviceSlot3) ? null : (DeviceSlot3) devices.get(0);
        }

        @Override
        public void setDevices(final List data) {
            devices.clear();
            devices.addAll(data);
        }

        @Override
        public List getDevices() {
            return Collections.unmodifiableList(devices);
        }

        // ---- the plug-in as the owner of its parameters: its device node's ----

        @Override
        public TextContext getTextContext() {
            return PluginFileDevice.this.getTypeContext();
        }

        /** No property of the device holds the plug-in's name: the plug-in host gives it. */
        @Override
        public Property getNameProperty() {
            return null;
        }

        @Override
        public String getLabel() {
            return PluginFileDevice.this.getLabel();
        }

        /** A plug-in names no icon of its own kind. */
        @Override
        public String getUid() {
            return null;
        }

        /** A plug-in has no colour of its own (its track has). */
        @Override
        public boolean hasColor() {
            return false;
        }

        @Override
        public boolean isSelected() {
            return PluginFileDevice.this.isSelected();
        }

        @Override
        public int indexOf(final Object child) {
            return getParameters().indexOf(child);
        }

        @Override
        public boolean acceptsDocument(final ProjectDocument document) {
            return PluginFileDevice.this.belongsTo(document);
        }

        @Override
        public Object getAdapter(final Class type) {
            return type.isInstance(this) ? this : type.isInstance(PluginFileDevice.this) ? PluginFileDevice.this : null;
        }

        /** The plug-in's presets are the plug-in host's; the device keeps no preset settings of them. */
        @Override
        public PresetSlot getPresetSlot() {
            return null;
        }

        /** The plug-in is no modulation target of its own; its parameters are. */
        @Override
        public ModulationTarget getModulationTarget() {
            return null;
        }
    }
}
