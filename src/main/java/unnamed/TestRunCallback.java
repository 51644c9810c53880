package unnamed;

/**
 * TODO
 */
public class TestRunCallback {
}
