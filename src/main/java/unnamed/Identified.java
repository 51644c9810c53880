package unnamed;

/**
 * TODO
 */
public interface Identified {
}
