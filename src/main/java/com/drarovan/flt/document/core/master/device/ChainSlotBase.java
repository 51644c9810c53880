package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.InvariantFailedException;
import java.util.ArrayList;
import java.util.List;
import unnamed.Asserts;

/**
 * A slot of a device chain that holds at most one device: the hooks that fill, clear and restore it.
 * The chain's other devices are kept in list; the slot device sits at index while attached.
 */
public abstract class ChainSlotBase extends com.drarovan.ramona.core.Group {

    /** The devices of the chain in their order (with the slot device while it is attached). */
    protected final DeviceList list = new DeviceList();

    /** The optional slot device, or null. */
    protected ChainDevice slot;

    /** The position of the slot device in the chain's order. */
    protected int index;

    /** True while the slot device sits in list at index. */
    protected boolean attached;

    private DeviceHost owner;
    private Object name;
    private Object callback;
    private boolean complete;

    /** Binds the slot to the chain that holds it, its name and the callback told of changes. */
    protected void initialize(DeviceHost owner, Object name, Object callback) {
        this.owner = owner;
        this.name = name;
        this.callback = callback;
    }

    /** Ends the set-up: a slot device given during it is attached at index. */
    protected void completeInit() {
        this.complete = true;
        if (this.slot != null && !this.attached) {
            this.attached = true;
            restoreSlot();
        }
    }

    public boolean isComplete() {
        return this.complete;
    }

    /** The chain that holds this slot. */
    public DeviceHost getOwner() {
        return this.owner;
    }

    public Object getName() {
        return this.name;
    }

    public Object getCallback() {
        return this.callback;
    }

    public int getIndex() {
        return this.index;
    }

    protected void setIndex(int index) {
        this.index = index;
    }

    /** True while a slot device is set and attached. */
    public boolean isInSlot() {
        return this.slot != null && this.attached;
    }

    /** Forgets the slot device; it no longer counts as attached. */
    protected void clearSlotState() {
        this.slot = null;
        this.attached = false;
    }

    protected void removeAt(ChainDevice device, int index) {
    }

    protected void insertAt(ChainDevice device, int index) {
    }

    protected void restoreSlot() {
    }

    protected void releaseSlot() {
    }

    protected void clearSlot() {
    }

    protected void onAdd(ChainDevice child) {
    }

    protected List snapshotList() {
        return new ArrayList(this.list.devices);
    }

    public void checkInvariants() throws InvariantFailedException {
        assert Asserts.check(this.index >= 0);
    }

    /**
     * The devices of a chain in order; set and insert put a device at a position, an index past
     * the end appends it.
     */
    protected static final class DeviceList {

        private final List<ChainDevice> devices = new ArrayList<>();

        public int size() {
            return this.devices.size();
        }

        public ChainDevice get(int i) {
            return this.devices.get(i);
        }

        public ChainDevice getAt(int i) {
            return i >= 0 && i < this.devices.size() ? this.devices.get(i) : null;
        }

        public void add(ChainDevice device, int i) {
            this.devices.add(Math.max(0, Math.min(i, this.devices.size())), device);
        }

        /** Puts the device at the position (the slot device coming back into the chain). */
        public void set(ChainDevice device, int i) {
            this.devices.remove(device);
            add(device, i);
        }

        /** Inserts the device at the position; select and callback are the chain's insert options. */
        public void insert(ChainDevice device, int i, boolean select, Object callback) {
            add(device, i);
        }

        public boolean remove(ChainDevice device) {
            return this.devices.remove(device);
        }
    }
}
