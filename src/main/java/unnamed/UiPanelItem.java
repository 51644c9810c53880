package unnamed;

/**
 * An item of a user-interface panel.
 */
public interface UiPanelItem {
}
