package unnamed;

/**
 * TODO
 */
public interface ManualMapping {
}
