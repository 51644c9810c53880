/*
 * Task that sets a label on the device parameters reached through a track header insertion point.
 * It passes the stored label, the boolean label2 and the completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.Session;

class TrackHeaderAction extends BaseTask
{
  final String         label;
  final boolean        label2;
  final TrackHeaderInsertionPoint clip;
  final FileInsertionHandler            handler;

  TrackHeaderAction(FileInsertionHandler handler, Session actionSource,
      Element2 element, int flags, TrackHeaderInsertionPoint point,
      String label, boolean label2)
  {
    super(actionSource, element, flags);
    this.handler = handler;
    this.clip = point;
    this.label = label;
    this.label2 = label2;
  }

  protected void commitWithCallback(Completion completion)
  {
    // The device and its parameters are looked up from the point when the commit runs.
    this.clip.getDevice().getParams().setLabel(this.label, this.label2, completion);
  }

  @Override
  protected void commitWithCallback( Callback2 callback )
  {
    // The cast throws ClassCastException if the callback is not a Completion.
    this.commitWithCallback((Completion)callback);
  }
}
