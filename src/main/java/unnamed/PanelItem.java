package unnamed;

/**
 * A single panel of a window layout (not a group), shown in its own panel view.
 */
public interface PanelItem extends PanelEntry
{
}
