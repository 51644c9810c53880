package unnamed;

/**
 * TODO
 */
public interface FilterSource {
}
