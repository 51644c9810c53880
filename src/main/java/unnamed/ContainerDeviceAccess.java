package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.ramona.core.ChildRef;
import com.drarovan.ramona.core.TreeNode;

/**
 * The accessors that AbstractContainerDevice answers besides being a group track: its child
 * lists and entries, its visibility listeners, and itself or the object it stands for at each
 * level of its chain.
 */
public interface ContainerDeviceAccess extends GroupTrack {

  ChildRef modulatorChildRef();

  void addVisibilityListener(EventListener observer);

  void removeVisibilityListener(EventListener observer);

  void removeListener2(EventListener l);

  BaseIds baseIds();

  TypedNode asTypedNode();

  NodeView getNodeView();

  NodeIds nodeIds();

  com.drarovan.flt.document.core.iface.DeviceRef getItemView();

  TypedTreeGroup asTreeNode();

  ObjectView getObjectView();

  TrackIds trackIds();

  TrackObject asTrackObject();

  GroupIds groupIds();

  GroupObject asGroupObject();

  DeviceIds deviceIds();

  DeviceObject asDeviceObject();

  ContainerIds containerIds();

  PortNode getPortNode();

  TrackBase getModulatorEntry(int index);

  TrackBase getChildEntry(int index);
}
