/*
 * Supplies the shared behaviour of SupplierCellWidget. Each getTypeAs override returns the single
 * SupplierCellType instance, and each copyAs override, along with clone, returns a copy made by
 * getWidgetOwner. createInteraction starts no interaction by default, which subclasses can change
 * per mouse button. attachTo links the cell to a painting owner only when that owner is also a
 * Component.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractWidgetBase2 extends AbstractTimelineBase implements SupplierCellInterface {


    protected AbstractWidgetBase2() {
        super();
    }

    /**
     * Empty and final; SupplierCellWidget.initializeWithSupplier calls it after super.initialize.
     */
    protected final void initializeBase() {

    }

    /**
     * The casts require the receiver to be a SupplierCellWidget, otherwise a ClassCastException is
     * thrown.
     */
    public SupplierCellWidget getWidgetOwner() {
        return (SupplierCellWidget) SupplierCellType.INSTANCE.copy( (Context2) (SupplierCellWidget) this );
    }

    public SupplierCellType getWidgetType() {
        return SupplierCellType.INSTANCE;
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    @Override
    public CellWidget getTypeAsCellWidget() {
        return getWidgetType();
    }

    @Override
    public AbstractTimelineBase copyAsTimelineBase() {
        return getWidgetOwner();
    }

    @Override
    public Device2 getTypeAsDevice2() {
        return getWidgetType();
    }

    @Override
    public Context2 copyAsContext2() {
        return getWidgetOwner();
    }

    @Override
    public PeerBounds getTypeAsPeerBounds() {
        return getWidgetType();
    }

    @Override
    public EditorBounds copyAsEditorBounds() {
        return getWidgetOwner();
    }

    @Override
    public PeerInput getTypeAsPeerInput() {
        return getWidgetType();
    }

    @Override
    public Component copyAsComponent() {
        return getWidgetOwner();
    }

    @Override
    public PeerTiming getTypeAsPeerTiming() {
        return getWidgetType();
    }

    @Override
    public EditorDelegate copyAsEditorDelegate() {
        return getWidgetOwner();
    }

    @Override
    public Group copyAsGroup() {
        return getWidgetOwner();
    }

    @Override
    public Clip2 getTypeAsClip2() {
        return getWidgetType();
    }

    @Override
    public Object clone() {
        return getWidgetOwner();
    }

    /** The interaction a press of the button starts on the cell; none unless a cell makes one. */
    protected AbstractDragInteraction createInteraction(MouseButton button, double x, double y, InputModifiers modifiers, int clickCount) {
        return null;
    }

    /** Hangs the cell below the owner it is painted in. */
    public void attachTo(Paintable owner) {
        // An owner that is Paintable but not a Component is ignored, and the cell is left without
        // a parent.
        if (owner instanceof Component) {
            setParent((Component) owner);
        }
    }
}
