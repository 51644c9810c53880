package unnamed;

import com.drarovan.extension.controller.UsbInterfaceMatcher;

import java.util.Collections;
import java.util.List;

/**
 * An interface of a device that an extension's interface matcher chose, with the chosen endpoints
 * in the matcher's order.
 */
public class UsbInterfaceMatchResult implements UsbEntity
{
    private final UsbInterfaceMatcher matcher;
    private final UsbInterfaceDescriptor descriptor;
    private final List pipes;

    public UsbInterfaceMatchResult(UsbInterfaceMatcher matcher, UsbInterfaceDescriptor descriptor, List pipes)
    {
        this.matcher = matcher;
        this.descriptor = descriptor;
        this.pipes = Collections.unmodifiableList(pipes);
    }

    public UsbInterfaceMatcher getMatcher()
    {
        return matcher;
    }

    public UsbInterfaceDescriptor getDescriptor()
    {
        return descriptor;
    }

    /** The chosen endpoints, as UsbPipeDescriptor. */
    public List getPipes()
    {
        return pipes;
    }
}
