package unnamed;

/**
 * A sample file whose length is known.
 */
public interface AudioFile {
    /** The length in seconds. */
    double getLength();
}
