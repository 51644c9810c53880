package unnamed;

/**
 * A library source of samples.
 */
public interface SampleLibrarySource {
}
