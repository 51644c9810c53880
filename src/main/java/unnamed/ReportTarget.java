package unnamed;

/**
 * A callback that can also take the error reports of the work it waits for.
 */
public interface ReportTarget {
}
