package unnamed;

import com.drarovan.flt.document.core.iface.DeviceSlot3;
import com.drarovan.flt.document.core.iface.TrackContainer;
import com.drarovan.flt.document.core.master.device.Device;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The device chain of a track: its devices in processing order. Track2.createDeviceChain makes
 * it through iface.DeviceChain.create(); the track it is attached to hears DEVICES on each change
 * of the list.
 */
public class TrackDeviceChain extends Group implements com.drarovan.flt.document.core.iface.DeviceChain, GraphNode,
        com.drarovan.flt.document.core.master.device.MasterDeviceChain {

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

    @Override
    public void setDevices(final List data) {
        devices.clear();
        devices.addAll(data);
        devicesChanged();
    }

    public Device getFirstDevice() {
        return devices.isEmpty() ? null : (Device) devices.get(0);
    }

    /** The first device's name, or "" for an empty chain. */
    public String getFirstDeviceName() {
        final Device first = getFirstDevice();
        return first == null || first.getName() == null ? "" : first.getName();
    }

    /** The first instrument of the chain, or null. */
    public Device getInstrument() {
        for (final Object device : devices) {
            if (((Device) device).getKind() == DeviceKind.INSTRUMENT) {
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

    /** Appends the devices; fromUser tells whether a user inserted them (the change is the same). */
    public void insertAll(final List list, final boolean fromUser) {
        devices.addAll(list);
        devicesChanged();
    }

    public void removeAll(final List list, final boolean select) {
        devices.removeAll(list);
        devicesChanged();
    }

    public void clear() {
        devices.clear();
        devicesChanged();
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
    public com.drarovan.flt.document.core.master.device.ChainDevice getDevice(final int index) {
        return (com.drarovan.flt.document.core.master.device.ChainDevice) devices.get(index);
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

    @Override
    public boolean holds(final unnamed.TrackContainer device) {
        return devices.contains(device);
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

    /** Inserts the devices saved in the file at index. */
    @Override
    public void paste(final String file, final int index, final Completion completion) {
        final List loaded;
        try {
            loaded = readDeviceFile(file);
        } catch (final Exception e) {
            completion.fail(e);
            return;
        }
        insertAt(loaded, index);
        completion.complete();
    }

    @Override
    public void apply(final List list, final int index, final boolean append, final Completion completion) {
        insertAt(list, append ? index + 1 : index);
        completion.complete();
    }

    /** Inserts the devices at index; a move takes them out of the chain first. */
    @Override
    public void pasteDevices(final List list, final int index, final boolean move, final Completion completion) {
        int at = index;
        if (move) {
            for (final Object device : list) {
                final int old = devices.indexOf(device);
                if (old >= 0) {
                    devices.remove(old);
                    if (old < at) {
                        at--;
                    }
                }
            }
        }
        insertAt(list, at);
        completion.complete();
    }

    /** Inserts the layers at index, in place of the device there when replace is set. */
    @Override
    public void insertLayers(final List layers, final int index, final boolean replace, final Completion completion) {
        if (replace && index >= 0 && index < devices.size()) {
            devices.remove(index);
        }
        insertAt(layers, index);
        completion.complete();
    }

    /** Loads the device file at path after the chain's devices when append is set, else before them. */
    @Override
    public void insert(final String path, final boolean append, final Completion completion) {
        paste(path, append ? devices.size() : 0, completion);
    }

    @Override
    public void insertDevices(final List list, final boolean replace, final boolean insertBefore, final Completion completion) {
        if (replace) {
            devices.clear();
        }
        insertAt(list, insertBefore ? 0 : devices.size());
        completion.complete();
    }

    private void insertAt(final List list, final int index) {
        final int at = Math.max(0, Math.min(index, devices.size()));
        devices.addAll(at, list);
        devicesChanged();
    }

    /** The devices a device file holds: its root object, or the objects of a root list. */
    private static List readDeviceFile(final String path) throws Exception {
        final Object root;
        try (java.io.InputStream in = new java.io.FileInputStream(path)) {
            root = com.drarovan.flt.file.format.DocumentObjects.toObject(
                com.drarovan.flt.file.format.FloatFileFormat.getInstance().readDocument(in, null));
        }
        if (root instanceof List) {
            return new ArrayList((List) root);
        }
        final List list = new ArrayList();
        list.add(root);
        return list;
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
