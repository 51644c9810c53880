package unnamed;

/**
 * TODO
 */
public interface Overlay {
}
