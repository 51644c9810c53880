/*
 * Singleton widget type for matrix scene views, created with the name "matrix_scene_widget" and id
 * 2978. Its instances are MatrixSceneView objects filed under the path core/matrix. Its field
 * hooks add nothing beyond the superclass, and it hands out one scene parameter shared by all
 * callers.
 */
package unnamed;

import java.util.List;

public class MatrixSceneWidget extends WidgetType {

    public static final MatrixSceneWidget INSTANCE = new MatrixSceneWidget();

    private MatrixSceneWidget() {
        super( "matrix_scene_widget", 2978 );
    }

    /**
     * The protected constructor lets subclasses use their own name and id instead of the
     * singleton's.
     */
    protected MatrixSceneWidget( final String name, final int id ) {
        super( name, id );
    }

    @Override
    public void registerBaseFields() {
        this.collectFields( WidgetType.BASE_FIELDS );
    }

    @Override
    protected void collectFields( final List fields ) {
        super.collectFields( fields );
    }

    @Override
    public void initFields() {
        super.initFields();
    }

    @Override
    public Class getInstanceClass() {
        return MatrixSceneView.class;
    }

    @Override
    public String getCategoryPath() {
        return "core/matrix";
    }

    /**
     * Lazily creates the shared scene parameter.
     */
    @Override
    public Parameter3 getSceneParameter() {
        // The parameter is kept in a static field. The first call creates it with the "not_engine"
        // property set to true, and every later call returns that same object.
        if ( cachedParameter == null ) {
            cachedParameter = new BasicParameter("slot_or_scene", 8866, INSTANCE, "float_core.matrix_scene", "slot_or_scene", false, 257);
            cachedParameter.setProperty( "not_engine", Boolean.TRUE );
        }

        assert WidgetAsserts.isCodeGenEnabled( cachedParameter != null );
        return cachedParameter;
    }

    private static Parameter3 cachedParameter = null;

}
