/*
 * Creates a fully built layer builder. create runs initialize, which configures from the source,
 * project and options and then calls afterInit, then calls finish and asserts that the resulting
 * layer is valid.
 */
package unnamed;

public class LayerBuilder extends AbstractLayerBuilder {

    public static LayerBuilder create(final LayerSource source, final Project project,
        final LayerOptions options) {
        final LayerBuilder layerBuilder = new LayerBuilder();
        layerBuilder.initialize(source, project, options);
        layerBuilder.finish();
        assert Asserts.isValid(layerBuilder.getLayer());
        return layerBuilder;
    }

    protected LayerBuilder() {
    }

    protected final void initialize(final LayerSource source, final Project project,
        final LayerOptions options) {
        super.configure(source, project, options);
        this.afterInit();
    }
}
