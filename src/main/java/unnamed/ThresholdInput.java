package unnamed;

/**
 * A value that is compared with a threshold: an integer setting such as a voice count.
 */
public interface ThresholdInput {
    Integer getValue();
}
