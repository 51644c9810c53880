/*
 * Declares the abstract base of the core device classes, which holds no state and leaves every
 * accessor to a subclass. The as... methods answer the device as one of the types it can be seen
 * as, and the get... methods answer an object of the named type. Callers reach each view of the
 * device through these methods rather than by casting.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.ModelObject;

/**
 * Base of the core device classes: a component that is the source of parameter values.
 */
public abstract class RamonaDeviceBase extends SourceAlt implements Context2
{
  /**
   * Protected and empty: only subclasses construct it, and there are no fields to set.
   */
  protected RamonaDeviceBase() {
  }

    // Hooks of the subclass AbstractRamonaDevice2 (its @Override members).
    public abstract SpecialBooleanValueAtom getSpecialBooleanValueAtom();

    public abstract RamonaDeviceBase asRamonaDeviceBase();

    public abstract Context2 asContext2();

    public abstract ModelFactory getModelFactory();

    public abstract ModelObject asModelObject();

    public abstract ModelNode asModelNode();

    public abstract Clip2 getNodeFactory();

    public abstract ElementFactory getElementFactory();

    public abstract ModelElement asModelElement();

    public abstract DetectorBase getDetectorBase();

    public abstract BaseComponent asBaseComponent();

    public abstract ContextAlt getContextAlt();

    public abstract SourceAlt asSourceAlt();

    public abstract TextContext getTypeContext();

    public abstract BaseHandle asBaseHandle();

    public abstract Track4 getTrack4();

    public abstract BaseObject asBaseObject();


    /**
     * Shares its return type with getNodeFactory, yet nothing here ties the two results together.
     */
    public abstract Clip2 getClip2();
}
