/*
 * Handles the drop that inserts modules on a port of a ModuleGrid, with the grid, port, source and
 * positions fixed at construction.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.List;

import unnamed.Asserts;
import unnamed.DropEvent;
import unnamed.InsertTarget;
import unnamed.SourceDevice;

class DeviceInsertHandler implements DropListener
{
  private static final boolean assertionsOff = !ModuleGrid.class.desiredAssertionStatus();
  final InsertTarget insertion;
  final boolean append;
  final SourceDevice source;
  final int index;
  final int insertIndex;
  final ModuleGrid grid;

  DeviceInsertHandler(ModuleGrid grid, InsertTarget insertion, boolean append, SourceDevice source, int index, int insertIndex)
  {
    this.grid = grid;
    this.insertion = insertion;
    this.append = append;
    this.source = source;
    this.index = index;
    this.insertIndex = insertIndex;
  }

  @Override
  public void accept(DropEvent event)
  {
    // A cancelled drop changes nothing; otherwise the dropped list must hold at least one
    // GridModule, since its first item is read unconditionally.
    if(!event.isCancelled())
    {

      List list = event.getItems();
      GridModule gridmodule = (GridModule)list.get(0);
      if(insertion instanceof InputPort)
      {
        // Appending inserts the last dropped module on the input port and then puts the first one
        // before it, all under one undoable step named Insert module.
        if(append)
        {
          GridModule lastModule = (GridModule)list.get(list.size() - 1);
          grid.beginUndoable("Insert module");
          grid.insertModuleOnInport((GridModule)source, (InputPort)insertion, lastModule, index, insertIndex);
          grid.insertModuleBefore(lastModule, gridmodule, true);
          grid.onModified();
        } else
        {
          grid.insertModuleOnInport((GridModule)source, (InputPort)insertion, gridmodule, index, insertIndex);
        }
      } else
      {
        // Any insertion that is not an InputPort must be an OutputPort; only the first dropped
        // module is inserted there.
        if(!DeviceInsertHandler.assertionsOff && !Asserts.check(insertion instanceof OutputPort))
          throw new AssertionError();
        grid.insertModuleOnOutport((GridModule)source, (OutputPort)insertion, gridmodule, index, insertIndex);
      }
    }
  }
}
