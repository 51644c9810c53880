package unnamed;

/**
 * TODO
 */
public interface TestControllerListener {
}
