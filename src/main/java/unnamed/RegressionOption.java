package unnamed;

/**
 * TODO
 */
public class RegressionOption {
}
