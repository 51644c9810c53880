package unnamed;

/**
 * The root node of a device tree, through which its nodes are found.
 */
public interface RootNode extends RootSource, RootSettings, RootPanel
{
}
