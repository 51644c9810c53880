package unnamed;

/**
 * Type descriptor of the Ramona components; every component finds its type through INSTANCE.
 */
public class RamonaComponentType extends CellWidget implements BwpContext {

    public static final RamonaComponentType INSTANCE = new RamonaComponentType("ramona_component", 0);

    protected RamonaComponentType(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return RamonaComponent.class;
    }
}
