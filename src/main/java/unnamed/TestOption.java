package unnamed;

/**
 * TODO
 */
public interface TestOption {
}
