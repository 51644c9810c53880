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
}
