package unnamed;

/**
 * An insertion found in a document by its name.
 */
public interface Insertion {
}
