package unnamed;

public enum ControlWidth {
    NARROW, NORMAL, WIDE
}
