package unnamed;

/**
 * Hears the device entries registered under a document view controller: each change shows the
 * controller's activity indicator.
 */
public class DeviceRegistryListener implements RegistryListener
{
    public DeviceRegistryListener(final DocumentViewController controller)
    {
        this.controller = controller;
    }

    @Override
    public void entryAdded(final Object entry)
    {
        controller.showActivity();
    }

    @Override
    public void entryRemoved(final Object entry)
    {
        controller.showActivity();
    }

    private final DocumentViewController controller;
}
