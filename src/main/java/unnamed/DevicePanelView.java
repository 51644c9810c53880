package unnamed;

/**
 * The view of the device panel.
 */
public class DevicePanelView extends PanelView
{
    protected DevicePanelView()
    {
    }
}
