package unnamed;

/** A widget that shows one channel (a device) of a track. */
public class ChannelWidget extends AbstractTimelineBase
{
  com.drarovan.flt.document.core.iface.Device2 channel;

  protected ChannelWidget()
  {
  }

  public com.drarovan.flt.document.core.iface.Device2 getChannel()
  {
    return channel;
  }
}
