package unnamed;

import com.drarovan.ramona.core.Collection2;

/**
 * The properties of a clip that a snap or selection reads: its target, the collection and item
 * it belongs to.
 */
public interface ClipPropertySet {

    <T> T lookup(Class<T> type);

    SnapTarget getTarget();

    Collection2 getParentCollection();

    Object getParentItem();

    /** The shape the clip is drawn with: the canvas it answers for. */
    default ShapeCanvas getShape() {
        return lookup(ShapeCanvas.class);
    }
}
