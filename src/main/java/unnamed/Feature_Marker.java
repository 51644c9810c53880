package unnamed;

/**
 * Marker sub-interface of {@link Feature}.
 */
public interface Feature_Marker extends FeatureItem {
}
