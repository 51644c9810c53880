package unnamed;

/**
 * What a browser insertion is asked for in: the document or popup it comes from, by which an
 * insert action finds where it keeps what it remembers.
 */
public interface InsertRequest {
}
