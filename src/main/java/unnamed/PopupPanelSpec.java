package unnamed;

/**
 * A popup panel widget's item: the owner whose content the popup shows.
 */
public interface PopupPanelSpec extends Value
{
  PopupOwner getOwner();
}
