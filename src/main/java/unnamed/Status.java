package unnamed;

/**
 * The status an observable value reports of itself.
 */
public interface Status {
}
