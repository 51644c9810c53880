package unnamed;

/**
 * TODO
 */
public class TestStatistics {
}
