package unnamed;

/**
 * TODO
 */
public class TestResultsSnapshot {
}
