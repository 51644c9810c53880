package unnamed;

/**
 * A search session, as the timeline code reads it.
 */
public interface SearchSession {
}
