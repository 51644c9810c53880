package unnamed;

/**
 * The item of a clickable panel widget.
 */
public interface ClickableModel extends Value, ClickablePanelItem
{
}
