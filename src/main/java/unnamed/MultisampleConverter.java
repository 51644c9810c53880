package unnamed;

/**
 * Attached to a sample lane's model: turns the sample into a multi-sample, and clears the zones
 * it made.
 */
public interface MultisampleConverter {
    void convert();

    void clearZones();
}
