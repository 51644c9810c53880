/*
 * Singleton connector widget type registered under a fixed name and numeric code. On init it adds
 * the default items, and its content is a new DeviceConnectorContent under the path core/device.
 * It is not resizable, and its addItems and reset overrides only pass through to the superclass.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class FullDeviceConnectorWidget
    extends ConnectorWidgetType
{

    /**
     * The only instance; the private constructor prevents any others.
     */
    public static final FullDeviceConnectorWidget INSTANCE = new FullDeviceConnectorWidget();


    private FullDeviceConnectorWidget()
    {
        super( "full_device_connector_widget", 3078 );
    }


    @Override
    public void onInit()
    {
        addItems( ConnectorWidgetType.DEFAULTS );
    }


    @Override
    protected void addItems( final List attachables )
    {
        super.addItems( attachables );
    }


    @Override
    public void reset()
    {
        super.reset();
    }


    @Override
    public Class getContentClass()
    {
        return DeviceConnectorContent.class;
    }


    protected DeviceConnectorContent createContent()
    {
        return new DeviceConnectorContent();
    }


    @Override
    public boolean isResizable()
    {
        return false;
    }


    @Override
    public String getPath()
    {
        return "core/device";
    }


    @Override
    protected Group createDefaultGroup()
    {
        return createContent();
    }
}
