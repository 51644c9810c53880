/*
 * Presents a channel under many interface types. Every as-style method, and clone, goes through
 * asCoreTrack. Every get-style method goes through the shared RamonaChannelFactory instance. That
 * factory wraps the object and is also what each facet's factory getter returns.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ChannelModel;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractRamonaChannel extends SourceAlt
    implements ChannelModel {

  protected AbstractRamonaChannel() {}

  protected final void onInit() {}

  /**
   * Each call asks the singleton factory to wrap this object and casts the result to
   * RamonaChannel; nothing here caches the wrapper.
   */
  public RamonaChannel asCoreTrack() {
    return (RamonaChannel) RamonaChannelFactory.INSTANCE.wrap(this);
  }

  public RamonaChannelFactory getTrackFactory() {
    return RamonaChannelFactory.INSTANCE;
  }

  @Override
  public DetectorBase getDetectorBase() {
    return getTrackFactory();
  }

  @Override
  public BaseComponent asBaseComponent() {
    return asCoreTrack();
  }

  @Override
  public Device2 getDevice2() {
    return getTrackFactory();
  }

  @Override
  public Context2 asContext2() {
    return asCoreTrack();
  }

  @Override
  public ContextAlt getContextAlt() {
    return getTrackFactory();
  }

  @Override
  public SourceAlt asSourceAlt() {
    return asCoreTrack();
  }

  @Override
  public TextContext getTypeContext() {
    return getTrackFactory();
  }

  @Override
  public BaseHandle asBaseHandle() {
    return asCoreTrack();
  }

  @Override
  public Track4 getTrack4() {
    return getTrackFactory();
  }

  @Override
  public BaseObject asBaseObject() {
    return asCoreTrack();
  }

  @Override
  public Group asGroup() {
    return asCoreTrack();
  }

  @Override
  public Clip2 getClip2() {
    return getTrackFactory();
  }

  @Override
  public Object clone() {
    // Returns the wrapped core view instead of calling super.clone.
    return asCoreTrack();
  }
}
