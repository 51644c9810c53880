/*
 * Base for core objects that answers each type query with the single CoreObjectType instance and
 * each copy request with a new copy made by that type. The get...Type methods all go through
 * getDefaultCore, and the copyAs... methods and clone all go through toCore. toCore casts this
 * object to CoreObjectImpl before handing it to CoreObjectType.INSTANCE.copy. A subclass that is
 * not a CoreObjectImpl therefore throws ClassCastException on any copy request.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.Group;

public abstract class AbstractCoreObject extends BaseComponent implements CoreObject {
    protected AbstractCoreObject() {
    }

    /**
     * Final and empty, so subclasses get no setup step from this class and cannot override it.
     */
    protected final void initialize() {
    }

    public CoreObjectImpl toCore() {
        return (CoreObjectImpl) CoreObjectType.INSTANCE.copy((CoreObjectImpl) this);
    }

    public CoreObjectType getDefaultCore() {
        return CoreObjectType.INSTANCE;
    }

    @Override
    public DetectorBase getDetectorBaseType() {
        return getDefaultCore();
    }

    @Override
    public BaseComponent copyAsBaseComponent() {
        return toCore();
    }

    @Override
    public Device2 getDeviceType() {
        return getDefaultCore();
    }

    @Override
    public Context2 copyAsContext() {
        return toCore();
    }

    @Override
    public ContextAlt getContextAltType() {
        return getDefaultCore();
    }

    @Override
    public AbstractIndexedNode copyAsIndexedNode() {
        return toCore();
    }

    @Override
    public TextContext getTypeContext() {
        return getDefaultCore();
    }

    @Override
    public BaseHandle copyAsBaseHandle() {
        return toCore();
    }

    @Override
    public Track4 getTrackType() {
        return getDefaultCore();
    }

    @Override
    public BaseObject copyAsBaseObject() {
        return toCore();
    }

    @Override
    public Group copyAsGroup() {
        return toCore();
    }

    @Override
    public Clip2 getClipType() {
        return getDefaultCore();
    }

    @Override
    public Object clone() {
        return toCore();
    }
}
