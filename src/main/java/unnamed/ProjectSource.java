package unnamed;

/**
 * A library source of projects.
 */
public interface ProjectSource {
}
