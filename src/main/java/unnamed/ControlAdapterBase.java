/*
 * Answers every ControlBase and ControlHost accessor from one of two objects: the shared
 * ControlAdapterType.INSTANCE, or the handle that asCoreHandle gets by passing this object to that
 * factory's adapt. Getters returning label, device, detector, host, type context, track or clip
 * return the factory itself. The ones returning base, core object, component, indexed node,
 * handle, object or group return the adapted handle.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class ControlAdapterBase implements ControlBase, ControlHost {

  protected ControlAdapterBase() {
  }

  protected final void setUp() {
  }

  public CoreHandle asCoreHandle() {
    // This is cast to CoreHandle before adapting, so a subclass that is not a CoreHandle fails
    // with ClassCastException. Each call asks adapt again.
    return (CoreHandle)ControlAdapterType.INSTANCE.adapt((Context2)(CoreHandle)this);
  }

  public ControlAdapterType getControlFactory() {
    return ControlAdapterType.INSTANCE;
  }

  @Override
  public LabelSource getLabel() {
    return this.getControlFactory();
  }

  @Override
  public ControlBase getBase() {
    return this.asCoreHandle();
  }

  @Override
  public Device2 getDevice() {
    return this.getControlFactory();
  }

  @Override
  public Context2 getCoreObject() {
    return this.asCoreHandle();
  }

  @Override
  public DetectorBase getDetector() {
    return this.getControlFactory();
  }

  @Override
  public CoreHandle getComponent() {
    return this.asCoreHandle();
  }

  @Override
  public ContextAlt getHost() {
    return this.getControlFactory();
  }

  @Override
  public CoreHandle getIndexedNode() {
    return this.asCoreHandle();
  }

  @Override
  public TextContext getTypeContext() {
    return this.getControlFactory();
  }

  @Override
  public CoreHandle getHandle() {
    return this.asCoreHandle();
  }

  @Override
  public Track4 getTrack() {
    return this.getControlFactory();
  }

  @Override
  public CoreHandle getObject() {
    return this.asCoreHandle();
  }

  @Override
  public CoreHandle getGroup() {
    return this.asCoreHandle();
  }

  @Override
  public Clip2 getClip() {
    return this.getControlFactory();
  }

  /**
   * Returns the adapted handle instead of a field-by-field copy from Object.clone.
   */
  @Override
  public Object clone() {
    return this.asCoreHandle();
  }

}
