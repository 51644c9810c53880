package unnamed;

/**
 * The parameters of a container, as a facet.
 */
public interface ParamFacet {
}
