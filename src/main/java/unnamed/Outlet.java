package unnamed;

/**
 * An output of a parameter that another follows.
 */
public interface Outlet {
}
