package unnamed;

/**
 * The side a panel sits on, or OFF when it has none.
 */
public enum PanelSide {
    OFF,
    LEFT,
    RIGHT
}
