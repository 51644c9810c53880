package unnamed;

/**
 * A module of a grid, as the grid's requests on its behalf name it.
 */
public interface NamedModule {
    String getName();
}
