package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import com.drarovan.flt.document.core.iface.NamedValue;
import unnamed.ChainSlot;
import unnamed.DocumentContext;

/**
 * A list of device chains of a device, such as the chains of a plug-in's outputs.
 */
public class ChainList implements NamedValue {
    private final List items = new ArrayList();
    private String id;
    private boolean audioEnabled;
    private boolean noteEnabled;
    private boolean deletable;
    private boolean renamable;

    protected ChainList() {
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    /** The key the device's lookups name the list by: its id. */
    public String getKey() {
        return id;
    }

    @Override
    public String getText() {
        return id;
    }

    public int size() {
        return items.size();
    }

    /** The devices that sit in the chains, in order. */
    public List getChildren() {
        final List devices = new ArrayList();
        for (final Object item : items) {
            if (((ChainSlot) item).getDevice() != null) {
                devices.add(((ChainSlot) item).getDevice());
            }
        }
        return devices;
    }

    /** The chains, in order. */
    public List<? extends ChainSlot> getItems() {
        return items;
    }

    public void add(final ChainSlot chain) {
        items.add(chain);
    }

    /** Inserts the preset's chain into the slot; the slot's chain joins the list. */
    public void insertInto(final Object slot, final Object preset) {
        if (slot instanceof ChainSlot && !items.contains(slot)) {
            items.add(slot);
        }
    }

    public void addEntries(final List chains) {
        items.addAll(chains);
    }

    public void removeEntries(final List chains) {
        items.removeAll(chains);
    }

    public void clearEntries() {
        items.clear();
    }

    /** Empties the list, as for a device whose document stores none. */
    public void reset() {
        clearEntries();
    }

    /** Adds the keys of the files that the plug-in devices in the chains keep their state in. */
    public void collectKeys(final Collection keys) {
        for (final Object item : items) {
            collectKeys((ChainSlot) item, keys);
        }
    }

    static void collectKeys(final ChainSlot chain, final Collection keys) {
        if (chain.getDevice() instanceof AbstractPluginDevice) {
            ((AbstractPluginDevice) chain.getDevice()).applyKeys((java.util.Set) keys);
        }
        chain.getDeviceChain().visitDevices(device -> {
            if (device instanceof AbstractPluginDevice) {
                ((AbstractPluginDevice) device).applyKeys((java.util.Set) keys);
            }
        });
    }

    public void read(final Object document, final DocumentContext context) {
        clearEntries();
        if (document instanceof ChainList) {
            items.addAll(((ChainList) document).items);
        }
    }

    public void write(final Object document, final DocumentContext context) {
        if (document instanceof ChainList) {
            ((ChainList) document).items.clear();
            ((ChainList) document).items.addAll(items);
        }
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void setAudioEnabled(final boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public boolean isNoteEnabled() {
        return noteEnabled;
    }

    public void setNoteEnabled(final boolean noteEnabled) {
        this.noteEnabled = noteEnabled;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public void setDeletable(final boolean deletable) {
        this.deletable = deletable;
    }

    public boolean isRenamable() {
        return renamable;
    }

    public void setRenamable(final boolean renamable) {
        this.renamable = renamable;
    }
}
