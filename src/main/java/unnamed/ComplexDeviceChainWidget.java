/*
 * Widget definition with one shared instance, registered under a fixed path segment and id. It
 * fills itself from the default layout and reports DeviceChainView as its view class under the
 * path core/device.
 */
package unnamed;

import java.util.List;

public class ComplexDeviceChainWidget extends WidgetDefinition
{
    public static final ComplexDeviceChainWidget INSTANCE = new ComplexDeviceChainWidget();

    private ComplexDeviceChainWidget()
    {
        super("complex_device_chain_widget", 2606);
    }

    /**
     * Lets subclasses register under their own segment and id.
     */
    protected ComplexDeviceChainWidget(String pathSegment, int widgetId)
    {
        super(pathSegment,widgetId);
    }

    @Override
    public void configure()
    {
        populate(DEFAULT_LAYOUT);
    }

    @Override
    protected void populate(List bindingTargetList)
    {
        super.populate(bindingTargetList);
    }

    @Override
    public void finish()
    {
        super.finish();
    }

    @Override
    public Class getViewClass()
    {
        return DeviceChainView.class;
    }

    @Override
    public String getPath()
    {
        return "core/device";
    }
}
