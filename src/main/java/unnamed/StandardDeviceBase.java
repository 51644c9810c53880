/*
 * Answers every accessor of BaseDevice and DeviceMarker4 from one of two objects: the shared
 * DeviceFactory.INSTANCE, or the device owner that asDeviceOwner gets by adapting this object
 * through that factory. Getters for panel, device, result, summary, page, marker and clip return
 * the factory. Those for base device, core object, folder view, folder copy, slot, validator and
 * group return the adapted owner.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class StandardDeviceBase extends BaseDevice implements DeviceMarker4 {

  protected StandardDeviceBase() {
  }

  protected final void setUp() {
  }

  public AllTemplatesLocation asDeviceOwner() {
    // This must be an AllTemplatesLocation, or the cast throws ClassCastException; each call
    // adapts again.
    return (AllTemplatesLocation)DeviceFactory.INSTANCE.adapt((Context2)(AllTemplatesLocation)this);
  }

  public DeviceFactory getFactory() {
    return DeviceFactory.INSTANCE;
  }

  @Override
  public DeviceTypePanel getPanel() {
    return this.getFactory();
  }

  @Override
  public BaseDevice getBaseDevice() {
    return this.asDeviceOwner();
  }

  @Override
  public Device2 getDevice() {
    return this.getFactory();
  }

  @Override
  public Context2 getCoreObject() {
    return this.asDeviceOwner();
  }

  @Override
  public ResultBase getResult() {
    return this.getFactory();
  }

  @Override
  public FolderView getFolderView() {
    return this.asDeviceOwner();
  }

  @Override
  public Summary getSummary() {
    return this.getFactory();
  }

  @Override
  public FolderCopy getFolderCopy() {
    return this.asDeviceOwner();
  }

  @Override
  public PageHandle getPage() {
    return this.getFactory();
  }

  @Override
  public DeviceOwnerSlot getSlot() {
    return this.asDeviceOwner();
  }

  @Override
  public Marker getMarker() {
    return this.getFactory();
  }

  @Override
  public AbstractValidator getValidator() {
    return this.asDeviceOwner();
  }

  @Override
  public Group getGroup() {
    return this.asDeviceOwner();
  }

  @Override
  public Clip2 getClip() {
    return this.getFactory();
  }

  @Override
  public Object clone() {
    // Returns the adapted owner instead of a copy made by Object.clone.
    return this.asDeviceOwner();
  }

}
