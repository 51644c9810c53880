package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;

/**
 * A device as a template refers to it: its parent device, its parts by name, and where it sits.
 */
public interface TemplateDevice {

    /** The device this one is nested in, or null. */
    TemplateDevice getParentDevice();

    /** True when this device lies inside the given one. */
    boolean isDescendantOf(Object node);

    /** The part of the device at the path, when it is of the type; otherwise null. */
    Object getAs(String path, Class type) throws com.drarovan.flt.document.core.iface.InvalidPresetIdentifierException;
}
