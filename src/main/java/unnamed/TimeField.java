package unnamed;

public enum TimeField {
    HOURS, REMAINDER, SECONDS
}
