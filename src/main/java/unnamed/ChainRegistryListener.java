package unnamed;

/**
 * Hears the device chain entries registered under a document view controller: each change shows the
 * controller's activity indicator.
 */
public class ChainRegistryListener implements RegistryListener
{
    public ChainRegistryListener(final DocumentViewController controller)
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
