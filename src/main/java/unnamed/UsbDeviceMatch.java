package unnamed;

import com.drarovan.extension.controller.UsbDeviceMatcher;

/**
 * A device that fits an extension's USB device matcher, in the configuration that fits it.
 */
public class UsbDeviceMatch extends MatchResult
{
    private final UsbDeviceMatcher matcher;
    private final IndexedDevice target;
    private final UsbConfiguration configuration;

    public UsbDeviceMatch(UsbDeviceMatcher matcher, IndexedDevice target, UsbConfiguration configuration)
    {
        super(target);
        this.matcher = matcher;
        this.target = target;
        this.configuration = configuration;
    }

    public UsbDeviceMatcher getMatcher()
    {
        return matcher;
    }

    /** The matched device. */
    public IndexedDevice getTarget()
    {
        return target;
    }

    public Object getMatchedValue()
    {
        return target;
    }

    public UsbConfiguration getConfiguration()
    {
        return configuration;
    }
}
