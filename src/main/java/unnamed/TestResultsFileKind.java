package unnamed;

/**
 * TODO
 */
public class TestResultsFileKind {
}
