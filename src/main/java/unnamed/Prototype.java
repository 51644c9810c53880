package unnamed;

/**
 * An object that a type makes new instances from.
 */
public interface Prototype {
}
