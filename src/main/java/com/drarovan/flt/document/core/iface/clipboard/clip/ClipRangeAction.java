/*
 * Task that deletes clips on a track starting at an index, using the handler's clip lists. run
 * passes the handler's items with no callback. The completion commit passes the handler's names
 * together with the copier and the completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.TrackBase;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.Completion;
import unnamed.ContentCopier;
import unnamed.Element2;
import unnamed.Session;
import unnamed.TrackException;

class ClipRangeAction extends BaseTask
{
  final TrackBase     track;
  final int            index;
  final boolean        keepRange;
  final ContentCopier copier;
  final FileInsertionHandler       clip;

  ClipRangeAction(FileInsertionHandler clip, Session actionSource, Element2 element, int flags, TrackBase track, int index, boolean keepRange, ContentCopier copier)
  {
    super(actionSource, element, flags);
    this.clip = clip;
    this.track = track;
    this.index = index;
    this.keepRange = keepRange;
    this.copier = copier;
  }

  @Override
  public boolean requiresRefresh()
  {
    return true;
  }

  @Override
  protected void run() throws TrackException
  {
    // handler.items is read when run executes, not when the task is built.
    this.track.deleteClips(this.clip.items, this.index, this.keepRange);
  }

  protected void commitWithCallback(Completion completion)
  {
    // index and keepRange go unchanged into both deleteClips overloads.
    this.track.deleteClips(this.clip.names, this.index, this.keepRange, this.copier, completion);
  }

  @Override
  protected void commitWithCallback( Callback2 callback )
  {
    // The cast throws ClassCastException if the callback is not a Completion.
    this.commitWithCallback((Completion)callback);
  }
}
