package unnamed;

/**
 * How serious a logged message or failed check is; a minor one counts as a warning.
 */
public enum LogLevel {
    MINOR,
    MAJOR,
    CRITICAL
}
