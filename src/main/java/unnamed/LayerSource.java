package unnamed;

/**
 * Creates the layer a layer builder builds.
 */
public interface LayerSource {
    Object createLayer(Project project, Object options);
}
