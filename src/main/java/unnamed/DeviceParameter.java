package unnamed;

import java.util.List;

import com.drarovan.ramona.core.BooleanReference;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;

/**
 * A parameter that targets a device: the target can be watched and set, the parameter can be
 * enabled and active, and items can be inserted, moved, linked and imported through it.
 */
public interface DeviceParameter
{
  Reference createEvent();

  void addTargetDeviceListener(EventListener listener);

  void removeTargetDeviceListener(EventListener listener);

  com.drarovan.flt.document.core.master.device.DeviceTarget getTarget();

  int getIndex();

  BooleanReference createEnabledEvent();

  boolean isActive();

  void fireRemoved();

  void insert(List items, SelectionItem target, boolean copy);

  void insertLater(List items, SelectionItem target, boolean copy, Completion done);

  void addItems(List items, boolean asNew, Completion done);

  void linkItems(List path, boolean linkParam, Completion done);

  void addPaths(String[] items, Completion done);

  void placeItems(List items, boolean copy, Completion done);

  void importPaths(String[] items, Completion done);

  void move(List items, boolean copy);

  void transferItems(List path, boolean copy, Completion done);

  void fireRenamed();

  void fireReordered();

  void fireSelected();

  Group asGroup();

  Device2 getDeviceType();

  Context2 asContext();

  Clip2 getClipType();
}
