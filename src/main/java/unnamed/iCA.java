package unnamed;

/**
 * A service of the studio application that its subclass provides.
 */
public interface iCA {
}
