/*
 * Abstract ObjectNode that also implements PluginHandle; clone and getFactory both use the shared
 * LibraryLocationFolderResult instance, and lockState does nothing.
 */
package unnamed;

public abstract class AbstractPluginWrapper extends ObjectNode implements PluginHandle
{
    protected AbstractPluginWrapper()
    {
    }

    protected final void lockState()
    {
    }
    
    // Copies this object through its factory
    public PluginWrapper clone()
    {
        // The cast of this to PluginWrapper throws ClassCastException for any subclass that is not
        // a PluginWrapper.
        return (PluginWrapper) LibraryLocationFolderResult.INSTANCE.copy((PluginWrapper) this);
    }

    public LibraryLocationFolderResult getFactory()
    {
        return LibraryLocationFolderResult.INSTANCE;
    }
}
