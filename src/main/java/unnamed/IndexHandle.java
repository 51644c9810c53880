package unnamed;

/**
 * A handle on an entry of a library location's search index, as a file spec gives it out for the
 * index block it reads (a preset entry, for instance).
 */
public interface IndexHandle {
}
