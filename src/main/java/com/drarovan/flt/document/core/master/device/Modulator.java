package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.serial.InvalidDocumentException;
import unnamed.ModulatorData;
import unnamed.ReferenceMap;

/**
 * A device of a modulator grid that modulates parameters of its device.
 */
public abstract class Modulator implements Device, DeviceTarget {

    /**
     * The modulator read into the data, with its references to other objects of the document
     * resolved through the map.
     */
    public static Modulator read(final ModulatorData data, final ReferenceMap references)
        throws InvalidDocumentException
    {
        final Object modulator = references.resolve(data.getObject());
        if (!(modulator instanceof Modulator)) {
            throw new InvalidDocumentException("Not a modulator: " + modulator);
        }
        return (Modulator) modulator;
    }

    private String name = "";
    private boolean active = true;

    /** The name the grid shows for the modulator. */
    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name != null ? name : "";
    }

    /** Whether the modulator is switched on (it modulates its targets). */
    public boolean isActive() {
        return active;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    /** The modulator list that holds the modulator, or null while it is in none. */
    public ModulatorList getOwnerList() {
        final Object owner = getOwner();
        return owner instanceof ModulatorList ? (ModulatorList) owner : null;
    }

    /** A new modulator of a device, under the name given. */
    public static Modulator createNamed(final String name) {
        final Modulator modulator = unnamed.DeviceModulator.create();
        modulator.setName(name);
        return modulator;
    }
}
