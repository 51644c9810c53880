package unnamed;

/**
 * Marker interface; adds nothing to ItemSource.
 */
public interface PanelSource extends ItemSource
{
}
