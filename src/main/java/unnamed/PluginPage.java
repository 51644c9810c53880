package unnamed;

/** Marker for the plugin page kind; the code names it only as a type. */
public interface PluginPage
{
}
