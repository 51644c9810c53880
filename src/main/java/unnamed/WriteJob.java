package unnamed;

/**
 * TODO
 */
public interface WriteJob {
}
