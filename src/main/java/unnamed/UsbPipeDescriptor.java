package unnamed;

import com.drarovan.extension.controller.UsbEndpointMatcher;

/**
 * An endpoint of a device interface that an extension's endpoint matcher chose.
 */
public class UsbPipeDescriptor implements UsbEntity
{
    private final UsbEndpointMatcher matcher;
    private final PortSettings endpoint;

    public UsbPipeDescriptor(UsbEndpointMatcher matcher, PortSettings endpoint)
    {
        this.matcher = matcher;
        this.endpoint = endpoint;
    }

    public UsbEndpointMatcher getMatcher()
    {
        return matcher;
    }

    /** What the extension asked of the endpoint. */
    public UsbEndpointMatcher getInfo()
    {
        return matcher;
    }

    /** The endpoint's descriptor. */
    public PortSettings getEndpoint()
    {
        return endpoint;
    }
}
