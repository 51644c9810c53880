package unnamed;

/**
 * A module as addressed inside its grid: the module node that a conversion replaces.
 */
public interface ModulePath {

    String getName();
}
