package unnamed;

public enum PanelAction {
    RESET
}
