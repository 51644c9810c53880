package unnamed;

/**
 * TODO
 */
public interface Delegator {
}
