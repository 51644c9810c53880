package unnamed;

/**
 * The model of the lanes an editor panel shows.
 */
public interface LanesModel {
}
