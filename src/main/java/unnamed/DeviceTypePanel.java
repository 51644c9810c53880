package unnamed;

/**
 * The panel facet of a device type: what a location root's type answers when it is asked for
 * its panel (StandardDeviceBase.getPanel). The shared DeviceFactory plays it.
 */
public interface DeviceTypePanel
{
}
