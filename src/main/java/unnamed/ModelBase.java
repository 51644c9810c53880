/*
 * Base model object that answers each of its type queries with the single ModelObjectType
 * instance. It answers each copy request, clone included, with asOwnType. asOwnType casts this
 * object to AtomInstance, lets ModelObjectType.INSTANCE copy it, and casts the copy back to
 * ModelObject, so every subclass shares one type object and one copy path. reset is final and does
 * nothing.
 */
package unnamed;

import com.drarovan.ramona.core.Atom;
import com.drarovan.ramona.core.AtomInstance;

public abstract class ModelBase extends ModelObject implements ModelAccess {

    protected ModelBase() {}

    protected final void reset() {}

    public ModelObject asOwnType() {
        return (ModelObject) ModelObjectType.INSTANCE.copy((AtomInstance) (ModelObject) this);
    }

    public ModelObjectType getSharedInstance() {
        return ModelObjectType.INSTANCE;
    }

    @Override
    public ModelNodeType getNodeType() {
        return getSharedInstance();
    }

    @Override
    public ModelObject copyNode() {
        return asOwnType();
    }

    @Override
    public Device2 getDeviceType() {
        return getSharedInstance();
    }

    @Override
    public AtomInstance copyAtomInstance() {
        return asOwnType();
    }

    @Override
    public ComponentType getComponentType() {
        return getSharedInstance();
    }

    @Override
    public ModelObject copyComponent() {
        return asOwnType();
    }

    @Override
    public StorableType getStorableType() {
        return getSharedInstance();
    }

    @Override
    public Storable copyStorable() {
        return asOwnType();
    }

    @Override
    public TrackableType getTrackableType() {
        return getSharedInstance();
    }

    @Override
    public ModelObject copyTrackable() {
        return asOwnType();
    }

    @Override
    public ShareableType getShareableType() {
        return getSharedInstance();
    }

    @Override
    public Shareable copyShareable() {
        return asOwnType();
    }

    @Override
    public Atom copyAtom() {
        return asOwnType();
    }

    @Override
    public Clip2 getClipType() {
        return getSharedInstance();
    }

    /**
     * Object.clone is never called here, so no CloneNotSupportedException can arise; the result is
     * the type's copy.
     */
    @Override
    public Object clone() {
        return asOwnType();
    }

}
