/*
 * Inserts the devices of a completed drop into a DeviceList, at a position worked out from the
 * stored index and items.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.DropEvent;
import unnamed.LaneListUtils;
import unnamed.Project;

class DeviceListInsertTask extends BaseTask
{
  final int index;
  final List items;
  final Completion callback;
  final DeviceList owner;

  DeviceListInsertTask(DeviceList owner, Project project, boolean flag, int index,
      List items, Completion callback)
  {
    super(project, flag);
    this.owner = owner;
    this.index = index;
    this.items = items;
    this.callback = callback;
  }

  @Override
  public void accept(DropEvent event)
  {
    if(event.isCancelled())
      return;

    List list = new ArrayList();
    List dropped = event.getItems();
    ChainDevice device;
    // Copies each dropped item into a new list, casting it to ChainDevice in the loop update; an
    // item of any other type throws ClassCastException.
    for(Iterator iterator = dropped.iterator(); iterator.hasNext(); list.add(device))
      device = (ChainDevice)iterator.next();

    // The final position comes from LaneListUtils.computeIndex, which combines the stored index
    // and items with the list's own insert index.
    int i = LaneListUtils.computeIndex(index, items, owner.getInsertIndex());
    owner.insertDevices(list, i, false, callback);
  }
}
