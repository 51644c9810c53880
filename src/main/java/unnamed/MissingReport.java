package unnamed;

/**
 * The result of bouncing several tracks: which clip each track got.
 */
public interface MissingReport extends ProgressResult {
}
