package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A configuration of a device that fits an extension's device matcher, with the interfaces chosen
 * in it.
 */
public class UsbConfiguration implements UsbEntity
{
    private final NoteZone zone;
    private final List interfaces;

    public UsbConfiguration(NoteZone zone, List interfaces)
    {
        this.zone = zone;
        this.interfaces = Collections.unmodifiableList(interfaces);
    }

    /** The configuration's descriptor. */
    public NoteZone getZone()
    {
        return zone;
    }

    /** The chosen interfaces, as UsbInterfaceMatchResult. */
    public List getInterfaces()
    {
        return interfaces;
    }
}
