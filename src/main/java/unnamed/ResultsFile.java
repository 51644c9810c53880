package unnamed;

/**
 * Stored results of an earlier test run, to compare a run with.
 */
public interface ResultsFile {

    /**
     * The root of the stored test tree.
     */
    TestSuite getRoot();
}
