package unnamed;

/**
 * TODO
 */
public abstract class LookupAdapter {
}
