/*
 * Presents a device under many model and context interfaces. Each as-style method, and clone,
 * returns asCore, which wraps this instance through the RamonaDevice2Factory singleton. Each
 * get-style method returns that same singleton. So every factory getter, including getNodeFactory
 * typed as Clip2, reaches one shared object, and only the core wrapper differs per device.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.ModelObject;

public abstract class AbstractRamonaDevice2 extends RamonaDeviceBase
    implements ParamBinding {

  protected AbstractRamonaDevice2() {}

  /**
   * Wraps on every call and casts to RamonaDevice2, so a wrap result of another type would throw
   * ClassCastException here.
   */
  public RamonaDevice2 asCore() {
    return (RamonaDevice2) RamonaDevice2Factory.INSTANCE.wrap(this);
  }

  /**
   * The same instance for every device of this class.
   */
  public RamonaDevice2Factory getFactory() {
    return RamonaDevice2Factory.INSTANCE;
  }

  @Override
  public SpecialBooleanValueAtom getSpecialBooleanValueAtom() {
    return getFactory();
  }

  @Override
  public RamonaDeviceBase asRamonaDeviceBase() {
    return asCore();
  }

  @Override
  public Device2 getDevice2() {
    return getFactory();
  }

  @Override
  public Context2 asContext2() {
    return asCore();
  }

  @Override
  public ModelFactory getModelFactory() {
    return getFactory();
  }

  @Override
  public ModelObject asModelObject() {
    return asCore();
  }

  @Override
  public ModelNode asModelNode() {
    return asCore();
  }

  @Override
  public Clip2 getNodeFactory() {
    return getFactory();
  }

  @Override
  public ElementFactory getElementFactory() {
    return getFactory();
  }

  @Override
  public ModelElement asModelElement() {
    return asCore();
  }

  @Override
  public DetectorBase getDetectorBase() {
    return getFactory();
  }

  @Override
  public BaseComponent asBaseComponent() {
    return asCore();
  }

  @Override
  public ContextAlt getContextAlt() {
    return getFactory();
  }

  @Override
  public SourceAlt asSourceAlt() {
    return asCore();
  }

  @Override
  public TextContext getTypeContext() {
    return getFactory();
  }

  @Override
  public BaseHandle asBaseHandle() {
    return asCore();
  }

  @Override
  public Track4 getTrack4() {
    return getFactory();
  }

  @Override
  public BaseObject asBaseObject() {
    return asCore();
  }

  @Override
  public Group asGroup() {
    return asCore();
  }

  @Override
  public Clip2 getClip2() {
    return getFactory();
  }

  @Override
  public Object clone() {
    // Returns the core wrapper instead of calling super.clone.
    return asCore();
  }
}
