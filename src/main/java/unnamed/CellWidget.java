package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

/**
 * Descriptor for cell widgets. It is concrete and instantiable, and its instances are
 * AbstractTimelineBase.
 */
public class CellWidget extends PeerBounds {


    protected CellWidget(String descriptiveName, int traitsBits) {
        super(descriptiveName, traitsBits);
    }


    @Override
    public void initializeParents() {
        addParentType(PeerBounds.INSTANCE);
    }


    @Override
    protected void collectOptions(List attributes) {
        super.collectOptions(attributes);
    }


    @Override
    public void completeSetup() {
        super.completeSetup();
    }


    @Override
    public Class getInstanceClass() {
        return AbstractTimelineBase.class;
    }


    protected Group createInstance() {
        return new AbstractTimelineBase();
    }


    @Override
    public boolean isInstantiable() {
        return true;
    }


    public AbstractTimelineBase newDefaultInstance() {
        return AbstractTimelineBase.newDefault();
    }


    @Override
    public boolean isAbstract() {
        return false;
    }


    /**
     * newDefaultGroup and createGroup forward to the instance factories, so subclasses only need
     * to override those factories.
     */
    @Override
    public Group newDefaultGroup() {
        return newDefaultInstance();
    }


    @Override
    protected Group createGroup() {
        return createInstance();
    }

    private CellWidget() {
        super("cell_widget", 2125);
    }


    /**
     * Built in a static initializer, so it exists before any subclass's INSTANCE that is built
     * later.
     */
    public static final CellWidget INSTANCE;
    static {
      INSTANCE = new CellWidget();
    }
    /** The same type under the name its subtypes take their properties from. */
    public static final CellWidget PROPERTIES = INSTANCE;
    public static final CellWidget BASE_TYPE = INSTANCE;


    /** The kind a widget type registers itself under (as DetectorBase.ATOM_KIND for atom types). */
    public static final String WIDGET_KIND = "widget";

    /** The class that every cell widget type registers (as PropertySet.CLASS_PROPERTY_SET for property sets). */
    public static final String CLASS_CELL_WIDGET = "class_cell_widget";
}
