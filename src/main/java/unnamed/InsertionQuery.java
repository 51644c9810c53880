package unnamed;

/**
 * An insertion query, as the timeline code reads it.
 */
public interface InsertionQuery {
    double getTime();
}
