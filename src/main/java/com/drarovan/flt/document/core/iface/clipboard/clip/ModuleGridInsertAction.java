/*
 * Inserts the handler's names into a module grid at an insertion point, choosing the grid call by
 * the insert mode. The grid is fetched from the point's parent track each time the task runs.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.clipboard.module.InsertMode;
import com.drarovan.flt.document.core.iface.clipboard.module.ModuleGridInsertionPoint;

import java.util.UUID;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.HeaderContext;
import com.drarovan.flt.document.core.master.device.ModuleGrid;
import unnamed.ModulePort;
import unnamed.ParameterContainer;
import unnamed.ResultCallback;
import unnamed.Session;

class ModuleGridInsertAction extends BaseTask
{
   ModuleGridInsertAction(
      FileInsertionHandler handler,
      Session session,
      Element2 element,
      int flags,
      ModuleGridInsertionPoint insertionPoint,
      InsertMode mode,
      HeaderContext context)
   {
      super(session, element, flags);
      this.handler = handler;
      this.insertionPoint = insertionPoint;
      this.mode = mode;
      this.context = context;
   }

   @Override
   public boolean isEnabled()
   {
      return true;
   }

   /**
    * Only INSERT leads to a call here; for every other mode this path makes no call on the grid.
    */
   @Override
   protected void execute()
   {
      final ModuleGrid grid = this.insertionPoint.getParentTrack();
      if (this.mode == InsertMode.INSERT)
      {
         grid.insertAt(this.handler.names, this.insertionPoint.getGridX(), this.insertionPoint.getGridY());
      }
   }

   /**
    * Picks one grid call per mode: INSERT places at the grid cell, INSERT_AFTER and INSERT_BEFORE
    * place relative to the target, and INSERT_FOR_PORT uses the target, the port and the cell. A
    * mode outside these four makes no call, so the completion is then not passed on.
    */
   protected void execute(final Completion completion)
   {
      final ModuleGrid grid = this.insertionPoint.getParentTrack();
      if (this.mode == InsertMode.INSERT)
      {
         grid.insertAt(this.handler.names, this.insertionPoint.getGridX(), this.insertionPoint.getGridY(), completion);
      }
      else if (this.mode == InsertMode.INSERT_AFTER)
      {
         grid.insertAfter(this.insertionPoint.getTarget(), this.handler.names, completion);
      }
      else if (this.mode == InsertMode.INSERT_BEFORE)
      {
         grid.insertBefore(this.insertionPoint.getTarget(), this.handler.names, completion);
      }
      else if (this.mode == InsertMode.INSERT_FOR_PORT)
      {
         final ModulePort port = this.insertionPoint.getPort();
         // The port id stays null unless the port is a ParameterContainer, in which case the
         // handler derives it with the header context; for any other port the grid receives null.
         UUID portId = null;
         if (port instanceof ParameterContainer)
         {
            portId = this.handler.idFor((ParameterContainer)port, this.context);
         }
         grid.insertForPort(this.insertionPoint.getTarget(), port, this.handler.names, this.insertionPoint.getGridX(), this.insertionPoint.getGridY(), portId, completion);
      }
   }

   /**
    * Forwards by cast; a callback that is not a Completion throws ClassCastException.
    */
   @Override
   protected void execute(final ResultCallback resultCallback)
   {
      this.execute((Completion)resultCallback);
   }

   final HeaderContext context;
   final ModuleGridInsertionPoint insertionPoint;
   final FileInsertionHandler handler;
   final InsertMode mode;
}
