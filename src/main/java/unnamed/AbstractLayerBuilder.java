package unnamed;

/**
 * Builds a layer from a source for a project with options.
 */
public abstract class AbstractLayerBuilder {

    private LayerSource source;
    private Project project;
    private LayerOptions options;
    private Object layer;

    protected AbstractLayerBuilder() {
    }

    protected void configure(final LayerSource source, final Project project, final LayerOptions options) {
        this.source = source;
        this.project = project;
        this.options = options;
    }

    /** Hook run once the builder is configured. */
    protected void afterInit() {
    }

    /** Builds the layer from the source. */
    public void finish() {
        layer = source.createLayer(project, options);
    }

    public Object getLayer() {
        return layer;
    }
}
