package unnamed;

/**
 * The parameters of a node, by name.
 */
public interface ParameterTree {

    int indexOf(String name);
}
