package unnamed;

/**
 * TODO
 */
public interface ViewOptions {
}
