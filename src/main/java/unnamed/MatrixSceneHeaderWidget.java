package unnamed;

/**
 * A matrix scene header widget: the object whose type is MatrixSceneHeaderType.
 */
public class MatrixSceneHeaderWidget extends AbstractCoreNode implements unnamed.facet.Node {

    public MatrixSceneHeaderWidget() {
    }

    @Override
    public MatrixSceneHeaderWidget createDescriptor() {
        return (MatrixSceneHeaderWidget) MatrixSceneHeaderType.INSTANCE18.resolve(this);
    }

    @Override
    public MatrixSceneHeaderType getHeaderType() {
        return MatrixSceneHeaderType.INSTANCE18;
    }
}
