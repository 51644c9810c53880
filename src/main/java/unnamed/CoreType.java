package unnamed;

/**
 * TODO
 */
public interface CoreType {
}
