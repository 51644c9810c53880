package unnamed;

/**
 * The parent of a plug-in node.
 */
public interface PluginParent extends ParentNode, ParentLink, ControlMarker {
}
