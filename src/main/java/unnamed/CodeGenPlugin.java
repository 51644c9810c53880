package unnamed;

/**
 * Marker interface that adds no members to Plugin.
 */
public interface CodeGenPlugin extends Plugin
{

}
