/*
 * Task that inserts a copied automation time range into a document at a target content node. run
 * performs the insertion directly. The completion commit performs the undo-aware variant and then
 * passes the completion to the owning insertion point. The source track and offsets are read from
 * the owner when the task executes.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.Session;
import unnamed.WarpMode2;

class ClipAutomationTimeAction extends BaseTask
{
  final ClipAutomationTimeInsertionPoint owner;
  final ProjectDocument                  track;
  final ContentNode                      insertionPoint;
  final double                           startTime;
  final double                           endTime;
  final boolean                          overwrite;
  final WarpMode2                        lane;

  ClipAutomationTimeAction(ClipAutomationTimeInsertionPoint sourceInsertionPoint, Session actionSource, Element2 element, int flags, ProjectDocument document, ContentNode content, double startTime, double endTime, boolean overwrite, WarpMode2 lane)
  {
    super(actionSource, element, flags);
    this.owner = sourceInsertionPoint;
    this.track = document;
    this.insertionPoint = content;
    this.startTime = startTime;
    this.endTime = endTime;
    this.overwrite = overwrite;
    this.lane = lane;
  }

  @Override
  public boolean requiresRefresh()
  {
    return true;
  }

  @Override
  protected void run()
  {
    this.track.insertAutomation(this.insertionPoint, this.startTime, this.endTime, this.owner.track, this.owner.endOffset, this.owner.extraOffset, this.overwrite, this.lane);
  }

  protected void commitWithCallback(Completion completion)
  {
    this.track.insertAutomationWithUndo(this.insertionPoint, this.startTime, this.endTime, this.owner.track, this.owner.endOffset, this.owner.extraOffset, this.overwrite, this.lane);
    // The owner's commit is invoked with the same completion only after the undoable insertion has
    // returned.
    this.owner.commitWithCallback(completion);
  }

  @Override
  protected void commitWithCallback( Callback2 callback )
  {
    // Bridges the generic callback to the typed overload. The cast throws ClassCastException if
    // the callback is not a Completion.
    this.commitWithCallback((Completion)callback);
  }
}
