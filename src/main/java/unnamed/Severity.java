package unnamed;

/**
 * How much a result or a report weighs, from a pass to a major failure.
 */
public enum Severity {
    ALL_GOOD,
    INFORMATION,
    WARNING,
    ERROR,
    MAJOR
}
