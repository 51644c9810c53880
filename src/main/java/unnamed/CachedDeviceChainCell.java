package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.flt.document.core.iface.DeviceRef;
import com.drarovan.ramona.core.Group;

/**
 * A cell of a device chain whose content is cached: the instances that DeviceChainCellCache
 * describes. It refers to the channel it shows and keeps the listeners (points) attached to its
 * channel and to its three groups.
 */
public class CachedDeviceChainCell extends AbstractTimelineBase
{
  DeviceRef channel;
  private final List<EventListener> channelPoints = new ArrayList<EventListener>();
  private final List<EventListener> firstPoints = new ArrayList<EventListener>();
  private final List<EventListener> secondPoints = new ArrayList<EventListener>();
  private final List<EventListener> thirdPoints = new ArrayList<EventListener>();

  public CachedDeviceChainCell()
  {
  }

  public DeviceRef getChannel()
  {
    return channel;
  }

  /** Sets the channel and tells the listeners attached to it. */
  public void setChannel(DeviceRef channel)
  {
    if (channel != this.channel) {
      this.channel = channel;
      repaint();
      for (EventListener l : new ArrayList<EventListener>(channelPoints)) {
        l.eventOccurred(channel);
      }
    }
  }

  /** Sets the channel as read from a document, without telling anyone. */
  public void applyChannel(DeviceRef channel)
  {
    this.channel = channel;
  }

  /** Stores the cell's groups as read from a document; each value is a group of the model. */
  public void setFirstValue(Object value)
  {
    setParentGroup((Group) value);
  }

  public void setSecondValue(Object value)
  {
    setChildGroup((Group) value);
  }

  public void setThirdValue(Object value)
  {
    setOwnerGroup((Group) value);
  }

  public void setChannelPoint(EventListener listener)
  {
    channelPoints.add(listener);
  }

  public void applyChannelPoint(EventListener listener)
  {
    channelPoints.remove(listener);
  }

  public void setFirstPoint(EventListener listener)
  {
    firstPoints.add(listener);
  }

  public void applyFirstPoint(EventListener listener)
  {
    firstPoints.remove(listener);
  }

  public void setSecondPoint(EventListener listener)
  {
    secondPoints.add(listener);
  }

  public void applySecondPoint(EventListener listener)
  {
    secondPoints.remove(listener);
  }

  public void setThirdPoint(EventListener listener)
  {
    thirdPoints.add(listener);
  }

  public void applyThirdPoint(EventListener listener)
  {
    thirdPoints.remove(listener);
  }
}
