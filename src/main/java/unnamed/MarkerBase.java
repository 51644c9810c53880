package unnamed;

/**
 * TODO
 */
public interface MarkerBase {
}
