package unnamed;

/**
 * Actions a panel offers in its toolbar.
 */
public enum PanelAction {
    RESET
}
