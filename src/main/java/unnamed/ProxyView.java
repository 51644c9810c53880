package unnamed;

/**
 * A view that stands for another object and answers its facets.
 */
public interface ProxyView {
}
