package unnamed;

/**
 * A feature of a licence, as the interfaces that mark kinds of features extend it. The parsed
 * feature data itself is held by {@link Feature}.
 */
public interface FeatureItem {
}
