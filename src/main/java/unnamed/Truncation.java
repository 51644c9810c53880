package unnamed;

public enum Truncation {
    MIDDLE
}
