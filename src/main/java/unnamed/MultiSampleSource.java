package unnamed;

/**
 * A library source of multi-samples.
 */
public interface MultiSampleSource {
}
