package unnamed;

/**
 * TODO
 */
public interface BaseListener {
}
