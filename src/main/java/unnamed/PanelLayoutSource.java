package unnamed;

/**
 * Adds nothing to LayoutItemSource; it only gives these sources a type of their own.
 */
public interface PanelLayoutSource extends LayoutItemSource
{
}
