package unnamed;

/**
 * TODO
 */
public interface NodeSchema {
}
