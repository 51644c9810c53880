package unnamed;

/**
 * A value that is compared with a threshold.
 */
public interface ThresholdInput {
    double getValue();
}
