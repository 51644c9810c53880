package unnamed;

/**
 * Marker interface adding no members to ExtensionPointBase.
 */
public interface ExtensionPoint extends ExtensionPointBase
{

}
