package unnamed;

/**
 * Tells in which context a crash happened, for the crash report.
 */
public interface fMe {
}
