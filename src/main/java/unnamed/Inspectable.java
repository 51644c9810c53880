package unnamed;

/**
 * TODO
 */
public interface Inspectable {
}
