package unnamed;

/**
 * TODO
 */
public interface CoreView {
}
