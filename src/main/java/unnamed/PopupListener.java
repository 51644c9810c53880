package unnamed;

/**
 * Told when the popup of a popup button opens and closes.
 */
public interface PopupListener {

    void popupOpened(PopupButton button);

    void popupClosed(PopupButton button);
}
