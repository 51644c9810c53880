package unnamed;

/**
 * TODO
 */
public abstract class AbstractDropBase20 {
}
