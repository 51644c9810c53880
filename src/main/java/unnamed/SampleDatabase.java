package unnamed;

/**
 * The database of the samples the library knows.
 */
public interface SampleDatabase {
}
