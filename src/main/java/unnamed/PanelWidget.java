package unnamed;

/**
 * A panel widget: the default item a widget item type makes, such as a device panel or the
 * panel of a channel's parameters.
 */
public class PanelWidget extends AbstractTimelineBase
{
}
