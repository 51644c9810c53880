package unnamed;

import com.drarovan.flt.document.core.iface.DeviceSlot3;
import com.drarovan.flt.document.core.iface.TrackContainer;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.Device;
import com.drarovan.flt.document.core.master.device.DeviceChainModel;
import com.drarovan.flt.document.core.master.device.DeviceContents;
import com.drarovan.flt.document.core.master.device.DeviceSelection;
import com.drarovan.flt.document.core.master.device.LayerDevice;
import com.drarovan.flt.document.core.iface.OverlayData;
import com.drarovan.flt.document.file.DeviceContentsDocument;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The device chain of a track: its devices in processing order, each attached to the chain. Track2
 * .createDeviceChain makes it through iface.DeviceChain.create(); the track it is attached to hears
 * DEVICES on each change of the list. In a project each edit of the list is one step of the
 * project's undo history; a pasted copy is a separate device, read from the device document of
 * the original.
 */
public class TrackDeviceChain extends DeviceChainModel implements com.drarovan.flt.document.core.iface.DeviceChain, GraphNode,
        DeviceContents {

    /** The key of the chain's device list, as its change is reported. */
    public static final Object DEVICES = "devices";

    private final List devices = new ArrayList();
    private TrackContainer container;
    private final List listeners = new ArrayList();

    public static TrackDeviceChain create() {
        final TrackDeviceChain chain = new TrackDeviceChain();
        chain.initialize();
        chain.finishCreation();
        return chain;
    }

    protected TrackDeviceChain() {
    }

    public List getDevices() {
        return Collections.unmodifiableList(devices);
    }

    /** The first device's slot, or null when the chain is empty or its first device is no slot. */
    @Override
    public DeviceSlot3 getHead() {
        final Object first = devices.isEmpty() ? null : devices.get(0);
        return first instanceof DeviceSlot3 ? (DeviceSlot3) first : null;
    }

    /** Makes the list the chain's devices, as one edit. */
    @Override
    public void setDevices(final List data) {
        final List list = new ArrayList(data);
        edit("Set Devices", list, () -> replaceDevices(list));
    }

    /** The first device of the chain when it is a grid device, else null. */
    public Device getFirstDevice() {
        return devices.isEmpty() || !(devices.get(0) instanceof Device) ? null : (Device) devices.get(0);
    }

    /** The first device's name, or "" for an empty chain. */
    public String getFirstDeviceName() {
        final Object first = devices.isEmpty() ? null : devices.get(0);
        final String name = first instanceof Device ? ((Device) first).getName()
            : first instanceof ChainDevice ? ((ChainDevice) first).getName() : null;
        return name == null ? "" : name;
    }

    /** The first instrument of the chain, or null. */
    public Device getInstrument() {
        for (final Object device : devices) {
            if (device instanceof Device && ((Device) device).getKind() == DeviceKind.INSTRUMENT) {
                return (Device) device;
            }
        }
        return null;
    }

    /** Whether the two chains hold a device in common. */
    public boolean sharesWith(final com.drarovan.flt.document.core.iface.DeviceChain other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TrackDeviceChain)) {
            return false;
        }
        return !Collections.disjoint(devices, ((TrackDeviceChain) other).devices);
    }

    /**
     * Makes the devices read with the chain's track its devices, outside the undo history; a chain
     * that holds them already is left as it is.
     */
    public void takeDevices(final List list) {
        if (!devices.equals(list)) {
            replaceDevices(new ArrayList(list));
        }
    }

    /** Appends the devices; fromUser tells whether a user inserted them (the change is the same). */
    public void insertAll(final List list, final boolean fromUser) {
        insertAt(list, devices.size());
    }

    public void removeAll(final List list, final boolean select) {
        final List kept = new ArrayList(devices);
        kept.removeAll(list);
        edit("Remove Devices", kept, () -> replaceDevices(kept));
    }

    public void clear() {
        edit("Remove Devices", Collections.emptyList(), () -> replaceDevices(Collections.emptyList()));
    }

    public void collectInto(final Set set) {
        set.addAll(devices);
    }

    /** Moves the chain with its track into the container. */
    public void moveTo(final TrackContainer newContainer, final ChangeContext context) {
        this.container = newContainer;
    }

    public TrackContainer getContainer() {
        return container;
    }

    /** Adds the objects the chain owns (its devices) to the list. */
    public void addOwned(final List objects) {
        for (final Object device : devices) {
            if (!objects.contains(device)) {
                objects.add(device);
            }
        }
    }

    public void removeOwned(final List objects) {
        objects.removeAll(devices);
    }

    /**
     * Adds the chain's devices to the graph (objects pass) or connects them in order (connections
     * pass), from the chain itself; returns the last node, what the track's channel connects from
     * (the chain itself when its last device is no graph node).
     */
    public GraphNode buildGraph(final SignalGraphBuilder graph, final Track2 track, final GraphPass pass) {
        Object last = this;
        for (final Object device : devices) {
            if (pass == GraphPass.OBJECTS) {
                graph.addNode(device);
            } else {
                graph.connect(last, device);
            }
            last = device;
        }
        return last instanceof GraphNode ? (GraphNode) last : this;
    }

    // ---- the chain as a set of devices (MasterDeviceChain / ParamSet) ----

    /** The name the chain is held under in its track. */
    @Override
    public String getName() {
        return getNameRaw();
    }

    @Override
    public int size() {
        return devices.size();
    }

    @Override
    public int getSize() {
        return devices.size();
    }

    @Override
    public List getItems() {
        return getDevices();
    }

    @Override
    public ChainDevice getDevice(final int index) {
        return (ChainDevice) devices.get(index);
    }

    @Override
    public unnamed.TrackContainer getItemAt(final int index) {
        return (unnamed.TrackContainer) devices.get(index);
    }

    @Override
    public unnamed.TrackContainer itemAt(final int index) {
        return index >= 0 && index < devices.size() ? getItemAt(index) : null;
    }

    @Override
    public int indexOf(final Object device) {
        return devices.indexOf(device);
    }

    /** Whether the chain lies inside the device: a device can't go into a chain it holds. */
    @Override
    public boolean holds(final unnamed.TrackContainer device) {
        for (Group g = getParentObject(); g != null; g = g.getParentObject()) {
            if (g == device) {
                return true;
            }
        }
        return false;
    }

    /** A chain that no track holds exists only for the edit that made it. */
    @Override
    public boolean isTemporary() {
        return !isAttached();
    }

    @Override
    public boolean belongsTo(final com.drarovan.flt.document.core.iface.ProjectDocument document) {
        return document != null && findAncestor(document.getClass()) == document;
    }

    /** The track that holds the chain, or null while none does. */
    @Override
    public AbstractObservableItem getOwner() {
        final Group parent = getParent();
        return parent instanceof AbstractObservableItem ? (AbstractObservableItem) parent : null;
    }

    /** The nearest enclosing object of the class, or null. */
    @Override
    public Object findOf(final Class type) {
        return findAncestor(type);
    }

    /** How many views listen to the chain; caches keep a view while it is above zero. */
    @Override
    public int getReferenceCount() {
        return listeners.size();
    }

    @Override
    public void addListener(final EventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(final EventListener listener) {
        listeners.remove(listener);
    }

    /** The chain of a frozen track is locked against edits. */
    @Override
    public boolean isLocked() {
        final Group parent = getParent();
        return parent instanceof TrackBase && ((TrackBase) parent).isFrozen();
    }

    /** The index at which the device stands in the chain, or -1. */
    @Override
    public int getDeviceChainFor(final unnamed.TrackContainer device) {
        return devices.indexOf(device);
    }

    /**
     * Inserts the device saved in the device file at index; a plug-in file gives a device of its
     * plug-in, and a sample file (a wave file or a multisample) a sampler that plays it.
     */
    @Override
    public void paste(final String file, final int index, final Completion completion) {
        final ChainDevice loaded;
        try {
            final java.io.File path = new java.io.File(file);
            final FileType2 type = FileType2.findByFile(path);
            loaded = type instanceof PluginFileType
                ? com.drarovan.flt.document.core.master.device.PluginFileDevice.create(path)
                : type instanceof WavFileType || type instanceof SampleFileType ? sampler(path, type)
                : DeviceContentsDocument.getInstance().readDevice(path);
        } catch (final Exception e) {
            completion.fail(e);
            return;
        }
        insertAt(Collections.singletonList(loaded), index);
        completion.complete();
    }

    /**
     * The factory library's sampler, playing the sample file: the zones of a multisample file, or
     * one zone of a wave file over the whole keyboard, as a sample dropped on a sampler's zones.
     */
    private static ChainDevice sampler(final java.io.File path, final FileType2 type) throws Exception {
        final com.drarovan.flt.document.core.master.device.DeviceInstance sampler =
            DeviceRegistry.loadDevice(com.drarovan.flt.packaging.core.CoreDeviceRegistry.samplerDeviceId);
        if (type instanceof SampleFileType) {
            sampler.setMultisample(MultisampleContainer.loadFromFile(new com.drarovan.flt.document.file.LocalFileLocation(path)));
        } else {
            sampler.getMultisample().insertSamplesInto(Collections.singletonList(SampleItem.create(
                new LibraryLocation(path.getParentFile(), null), path.getName(), path.getName(), null, DeviceKind.INSTRUMENT)),
                null, -1, -1, 128, false, false, com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource.VELOCITY, false, null);
        }
        return sampler;
    }

    /** Loads the device file at path and inserts its device at index; the request hears the device. */
    @Override
    public void insertFile(final String path, final int index, final ProjectBase request) {
        paste(path, index, new Completion() {
            @Override
            public void onSuccess() {
                request.onResult(devices.get(Math.max(0, Math.min(index, devices.size() - 1))));
            }

            @Override
            public void onFailure(final Exception error) {
                request.onError(error);
            }
        });
    }

    @Override
    public void apply(final List list, final int index, final boolean append, final Completion completion) {
        insertAt(list, append ? index + 1 : index);
        completion.complete();
    }

    /**
     * Inserts copies of the devices at index when copy is set; else moves the devices there, out
     * of the chains they are in.
     */
    @Override
    public void pasteDevices(final List list, final int index, final boolean copy, final Completion completion) {
        final List pasted;
        try {
            pasted = copy ? copiesOf(list) : list;
        } catch (final Exception e) {
            completion.fail(e);
            return;
        }
        insertAt(pasted, index);
        completion.complete();
    }

    /** Separate devices of the same kind and settings: each read back from its device document. */
    private static List copiesOf(final List list) throws Exception {
        final List copies = new ArrayList();
        for (final Object device : list) {
            final DeviceContentsDocument document = DeviceContentsDocument.getInstance();
            copies.add(document.toDevice(document.toDocument((ChainDevice) device)));
        }
        return copies;
    }

    /** Inserts the layers at index, in place of the device there when replace is set. */
    @Override
    public void insertLayers(final List layers, final int index, final boolean replace, final Completion completion) {
        final List after = new ArrayList(devices);
        if (replace && index >= 0 && index < after.size()) {
            after.remove(index);
        }
        after.addAll(Math.max(0, Math.min(index, after.size())), layers);
        edit("Insert Devices", after, () -> replaceDevices(after));
        completion.complete();
    }

    /** Loads the device file at path after the chain's devices when append is set, else before them. */
    @Override
    public void insert(final String path, final boolean append, final Completion completion) {
        paste(path, append ? devices.size() : 0, completion);
    }

    @Override
    public void insertDevices(final List list, final boolean copy, final boolean duplicate, final Completion completion) {
        pasteDevices(list, devices.size(), copy || duplicate, completion);
    }

    // ---- the chain as a chain of a track's devices (master DeviceChain) ----

    /** A track's chain is nested in no device. */
    @Override
    public ChainDevice getOwnerDevice() {
        return null;
    }

    /** The chain keeps no selection of its own; the track's display state does. */
    @Override
    public DeviceSelection getSelection() {
        return null;
    }

    /** The state of the chain's input: the routing of its track's input. */
    @Override
    public Object getInputSettings() {
        final Track2 track = getTrack();
        return track == null ? null : track.getInputRouting();
    }

    /** The id the first device's settings are kept under, or null for an empty chain. */
    @Override
    public com.drarovan.flt.device.NativeDeviceId getDeviceSettings() {
        final Object first = devices.isEmpty() ? null : devices.get(0);
        return first instanceof ChainDevice && ((ChainDevice) first).getDeviceType() != null
            ? new com.drarovan.flt.device.NativeDeviceId(((ChainDevice) first).getDeviceType().getId()) : null;
    }

    @Override
    public void insert(final LayerDevice device, final int index) {
        insertAt(Collections.singletonList(device), index);
    }

    @Override
    public void insertDevices(final List list, final int index, final boolean deferred, final Completion completion) {
        insertAt(list, index);
        if (completion != null) {
            completion.complete();
        }
    }

    @Override
    public void moveDevices(final List list, final int index, final boolean deferred, final Completion completion) {
        pasteDevices(list, index, false, completion == null ? new Completion() {
            @Override
            public void onSuccess() {
            }
        } : completion);
    }

    @Override
    public void remove(final ChainDevice device, final boolean deferred) {
        removeAll(Collections.singletonList(device), false);
    }

    /** Devices of a track's chain expose no slots of their own to it. */
    @Override
    public void addSlot(final ChainSlot slot) {
    }

    /** The routing follows the order of the list; the track hears of each change. */
    @Override
    public void updateRouting() {
        devicesChanged();
    }

    @Override
    public void refreshLayout() {
        for (final Object listener : new ArrayList(listeners)) {
            ((EventListener) listener).eventOccurred(DEVICES);
        }
    }

    // ---- the chain as the contents its devices lie in ----

    /** Signals flow from notes to audio on a track that plays notes, else from audio to audio. */
    @Override
    public RoutingDirection getDirection() {
        final Group parent = getParent();
        return parent instanceof TrackBase && ((TrackBase) parent).getContentType() != TrackContentType.AUDIO
            ? RoutingDirection.NOTE_TO_AUDIO : RoutingDirection.AUDIO_TO_AUDIO;
    }

    @Override
    public void applyOverlayData(final OverlayData data, final DeviceGroup renamer) {
        forEachChildDevice(device -> ((ChainDevice) device).applyOverlayData(data, renamer));
    }

    @Override
    public void applyRenames(final List renamed) {
        forEachChildDevice(device -> ((ChainDevice) device).applyRenames(renamed));
    }

    @Override
    public void relinkReferences(final List others) {
        forEachChildDevice(device -> ((ChainDevice) device).relinkReferences(others));
    }

    @Override
    public void markUsed() {
        forEachChildDevice(device -> ((ChainDevice) device).prepareForPlayback());
    }

    @Override
    public void forEachElement(final Consumer consumer) {
        forEachChildDevice(consumer);
    }

    @Override
    public void forEachChildDevice(final Consumer consumer) {
        for (final Object device : new ArrayList(devices)) {
            if (device instanceof ChainDevice) {
                consumer.accept(device);
            }
        }
    }

    // ---- edits of the list ----

    /**
     * Inserts the devices at index (clamped to the chain); a device already in a chain is moved:
     * taken out of it first, counting the index before the move.
     */
    private void insertAt(final List list, final int index) {
        final List after = new ArrayList(devices);
        int at = Math.max(0, Math.min(index, after.size()));
        for (final Object device : list) {
            final int old = after.indexOf(device);
            if (old >= 0) {
                after.remove(old);
                if (old < at) {
                    at--;
                }
            }
        }
        after.addAll(at, list);
        edit(list.size() == 1 ? "Insert Device" : "Insert Devices", after, () -> replaceDevices(after));
    }

    /**
     * Changes the chain's devices to the list, and takes devices that come from other chains out
     * of them; in a project, as one step of its undo history that puts every chain changed back.
     */
    private void edit(final String name, final List after, final Runnable change) {
        final Set<TrackDeviceChain> chains = new LinkedHashSet<>();
        chains.add(this);
        for (final Object device : after) {
            final Object other = device instanceof Group ? ((Group) device).getParent() : null;
            if (other instanceof TrackDeviceChain) {
                chains.add((TrackDeviceChain) other);
            }
        }
        final Project project = getProject();
        if (project == null) {
            moveIn(chains, after, change);
            return;
        }
        final List<List> before = new ArrayList<>();
        for (final TrackDeviceChain chain : chains) {
            before.add(new ArrayList(chain.devices));
        }
        project.execute(name, new CommandHolder(project) {
            @Override
            public void perform() {
                moveIn(chains, after, change);
            }

            @Override
            public void revert() {
                int i = 0;
                for (final TrackDeviceChain chain : chains) {
                    chain.replaceDevices(before.get(i++));
                }
            }
        });
    }

    private void moveIn(final Set<TrackDeviceChain> chains, final List after, final Runnable change) {
        for (final TrackDeviceChain chain : chains) {
            if (chain != this) {
                final List kept = new ArrayList(chain.devices);
                kept.removeAll(after);
                chain.replaceDevices(kept);
            }
        }
        change.run();
    }

    /** Makes the list the chain's devices: detaches those that leave, attaches those that come. */
    private void replaceDevices(final List list) {
        final List old = new ArrayList(devices);
        devices.clear();
        devices.addAll(list);
        for (final Object device : old) {
            if (!devices.contains(device) && device instanceof Group && ((Group) device).getParent() == this) {
                ((Group) device).attach(null, null);
            }
        }
        for (final Object device : devices) {
            if (device instanceof Group && ((Group) device).getParent() != this) {
                ((Group) device).attach(DEVICES, this);
            }
        }
        devicesChanged();
    }

    /** Tells the track the chain belongs to that its device list changed. */
    private void devicesChanged() {
        final Group parent = getParent();
        if (parent instanceof TrackBase) {
            ((TrackBase) parent).onPropertyChanged(DEVICES, getDevices(), this);
        }
        for (final Object listener : new ArrayList(listeners)) {
            ((EventListener) listener).eventOccurred(DEVICES);
        }
    }
}
