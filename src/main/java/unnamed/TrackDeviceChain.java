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
public class TrackDeviceChain extends Group implements com.drarovan.flt.document.core.iface.DeviceChain, GraphNode {

    /** The key of the chain's device list, as its change is reported. */
    public static final Object DEVICES = "devices";

    private final List devices = new ArrayList();
    private TrackContainer container;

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

    /** Tells the track the chain belongs to that its device list changed. */
    private void devicesChanged() {
        final Group parent = getParent();
        if (parent instanceof TrackBase) {
            ((TrackBase) parent).onPropertyChanged(DEVICES, getDevices(), this);
        }
    }
}
