/*
 * Concrete device built through create, which runs initialize, then finishCreation, and then
 * asserts consistency. initialize runs the inherited setup before the device hook.
 */
package unnamed;

public class RamonaComponent extends AbstractRamonaDevice implements RamonaElement
{
    public static RamonaComponent create()
    {
        final RamonaComponent component = new RamonaComponent();
        component.initialize();
        component.finishCreation();
        assert Assertions3.check( component.isConsistent() );
        return component;
    }

    protected RamonaComponent()
    {
    }

    protected final void initialize()
    {
        super.initialize();
        initializeDevice();
    }
}
