package unnamed;

/**
 * The source a panel takes its label, binding and nodes from.
 */
public interface PanelSourceBase
{
}
