package unnamed;

/**
 * TODO
 */
public class Descriptors {
}
