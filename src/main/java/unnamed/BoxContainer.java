package unnamed;

/**
 * TODO
 */
public interface BoxContainer {
}
