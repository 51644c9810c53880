package unnamed;

public enum ButtonKind {
    ACCENT, PRIMARY, SECONDARY
}
