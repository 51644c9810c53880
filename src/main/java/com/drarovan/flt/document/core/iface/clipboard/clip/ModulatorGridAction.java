/*
 * Task that pastes the handler's names into a modulator grid target at the insertion point's grid
 * cell, finishing through the completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.clipboard.modulator.ModulatorGridInsertionPoint;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.ModulatorGridTarget;
import unnamed.Session;

class ModulatorGridAction extends BaseTask
{
  final ModulatorGridTarget target;
  final ModulatorGridInsertionPoint point;
  final FileInsertionHandler handler;

  ModulatorGridAction(FileInsertionHandler handler, Session actionSource,
      Element2 element, int flags,
      ModulatorGridTarget target,
      ModulatorGridInsertionPoint point)
  {
    super(actionSource, element, flags);
    this.handler = handler;
    this.target = target;
    this.point = point;
  }

  protected void commitWithCallback(Completion completion)
  {
    // The whole names array is passed, and the grid coordinates are read from the point when the
    // commit runs.
    this.target.paste(this.handler.names, this.point.getGridX(),
        this.point.getGridY(), completion);
  }

  @Override
  protected void commitWithCallback( Callback2 callback )
  {
    // The cast throws ClassCastException if the callback is not a Completion.
    this.commitWithCallback((Completion)callback);
  }
}
