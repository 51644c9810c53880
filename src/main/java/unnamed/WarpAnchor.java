package unnamed;

/**
 * TODO
 */
public interface WarpAnchor {
}
