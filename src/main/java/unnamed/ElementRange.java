package unnamed;

/**
 * TODO
 */
public interface ElementRange {
}
