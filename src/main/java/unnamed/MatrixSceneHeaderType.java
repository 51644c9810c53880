/*
 * Singleton type descriptor named matrix_scene_header_widget with id 3083. It is a subtype of
 * MatrixSceneWidget.INSTANCE in the core/matrix category, its objects are MatrixSceneHeaderWidget,
 * and it adds no attributes of its own.
 */
package unnamed;

import java.util.List;

public class MatrixSceneHeaderType extends MatrixSceneWidget {

    public static final MatrixSceneHeaderType INSTANCE18 = new MatrixSceneHeaderType();

    private MatrixSceneHeaderType() {
        super("matrix_scene_header_widget", 3083);
    }

    /**
     * Lets subclasses register under another name and id.
     */
    protected MatrixSceneHeaderType(final String name, final int id) {
        super(name, id);
    }

    @Override
    public void initSuperType() {
        setSuperType(MatrixSceneWidget.INSTANCE);
    }

    @Override
    protected void collectAttributes(final List attributes) {
        super.collectAttributes(attributes);
    }

    @Override
    public void finishDefinition() {
        super.finishDefinition();
    }

    @Override
    public Class getObjectClass() {
        return MatrixSceneHeaderWidget.class;
    }

    @Override
    public String getCategory() {
        return "core/matrix";
    }

}
