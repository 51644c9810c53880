/*
 * Task that pastes one name from the handler into the content of a multisample zone insertion
 * point.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneContentInsertionPoint;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.Session;

class MultisampleZoneClipAction extends BaseTask
{
  final MultisampleZoneContentInsertionPoint zone;
  final FileInsertionHandler           clip;

  MultisampleZoneClipAction(FileInsertionHandler clip, Session actionSource, Element2 element, final int flags, MultisampleZoneContentInsertionPoint point)
  {
    super(actionSource, element, flags);
    this.clip = clip;
    this.zone = point;
  }

  protected void commitWithCallback(final Completion completion)
  {
    // Only the first name is pasted, and an empty names array throws
    // ArrayIndexOutOfBoundsException.
    this.zone.getContent().paste(this.clip.names[0], completion);
  }

  @Override
  protected void commitWithCallback( Callback2 callback )
  {
    // The cast throws ClassCastException if the callback is not a Completion.
    this.commitWithCallback((Completion)callback);
  }
}
