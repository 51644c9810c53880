package unnamed;

/**
 * A folder of samples that the library indexes.
 */
public interface SampleLocation {
    String getName();

    java.io.File getRoot();
}
