package unnamed;

/**
 * How a control widget is used: edited by the user, or only displaying its value inside a panel.
 */
public enum ControlMode {
    EDIT,
    DISPLAY
}
