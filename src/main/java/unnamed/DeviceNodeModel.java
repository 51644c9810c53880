package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceNodeBase;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A device node seen through its model roles: a curve node and a timed event, with their descriptors.
 */
public interface DeviceNodeModel extends CurveNode
{
  DeviceNodeBaseType getDeviceNodeBaseType();

  DeviceNodeBase asDeviceNodeBase();

  Device2 getDevice2();

  Context2 asContext2();

  CurveNodeType getCurveNodeType();

  CurveNode asCurveNode();

  TimedEventType getTimedEventType();

  EventNode asTimedEvent();

  Track4 getTrack4();

  BaseObject asBaseObject();

  Group asGroup();

  Clip2 getClip2();
}
