package unnamed;

/**
 * TODO
 */
public class ResultsFormat {
}
