/*
 * Presents one channel strip object under many interface types. Each as-style method, and clone,
 * returns the object from getCore, which a subclass supplies. Each get-style method returns
 * getDefaultSpec. Here getDefaultSpec throws IllegalStateException, so those getters work only
 * when a subclass overrides it.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractChannelStrip2 extends ChannelStripBase
    implements ChannelStripModel {

  protected AbstractChannelStrip2() {}

  /**
   * Final and empty, so subclasses cannot hook into it.
   */
  protected final void initOnce() {}

  public abstract ChannelStrip2 getCore();

  public ChannelStrip2Factory getDefaultSpec() {
    throw new IllegalStateException();
  }

  @Override
  public HardwareNoteSource getHardwareNoteSource() {
    return getDefaultSpec();
  }

  @Override
  public ChannelStripBase asChannelStripBase() {
    return getCore();
  }

  @Override
  public Device2 getDevice2() {
    return getDefaultSpec();
  }

  @Override
  public Context2 asContext2() {
    return getCore();
  }

  @Override
  public StripFactory getStripFactory() {
    return getDefaultSpec();
  }

  @Override
  public StripObject asStripObject() {
    return getCore();
  }

  @Override
  public LayerFactory getLayerFactory() {
    return getDefaultSpec();
  }

  @Override
  public LayerObject asLayerObject() {
    return getCore();
  }

  @Override
  public Host getHost() {
    return getDefaultSpec();
  }

  @Override
  public Owner asOwner() {
    return getCore();
  }

  @Override
  public Track4 getTrack4() {
    return getDefaultSpec();
  }

  @Override
  public BaseObject asBaseObject() {
    return getCore();
  }

  @Override
  public Group asGroup() {
    return getCore();
  }

  @Override
  public Clip2 getClip2() {
    return getDefaultSpec();
  }

  @Override
  public Object clone() {
    // Returns whatever getCore returns instead of calling super.clone.
    return getCore();
  }
}
